package com.melbebex.rock.imge.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface MFImageLoadingListener {
	 /**
     * Is called when image loading task was started
     */
    void onLoadingStarted(String imageUri, View view);

	 /**
     * Is called when an error was occurred during image loading
     */
    void onLoadingFailed(String imageUri, View view, FailReason failReason) ;

	/**
     * Is called when image is loaded successfully (and displayed in View if one was specified)
     */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) ;

    /**
     * Is called when image loading task was cancelled
     */
    void onLoadingCancelled(String imageUri, View view);
}
