package com.melbebex.rock.imge.listener;

import android.view.View;

public interface MFImageLoadingProgressListener {

    /**
     * Is called when image loading progress changed.
     *
     * @param imageUri    Loading image URI
     * @param view        View for image. Can be {@code null}.
     * @param current     Amount of downloaded bytes
     * @param total       Total amount of bytes
     */
    void onProgressUpdate(String imageUri, View view, int current, int total);

}
