/*
 * Wraps the global Universal Image Loader behind a lazily created singleton. init must come first:
 * it stores default display options in a static field and configures the shared ImageLoader that
 * every other method uses. Display calls run asynchronously and forward the library's callbacks to
 * optional app listeners, while loadImageSync blocks. The other methods read, write or clear the
 * memory and disk caches, or pause, resume and stop loading.
 */
package com.melbebex.rock.imge;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.melbebex.rock.imge.downloader.MFImageDownloader;
import com.melbebex.rock.imge.listener.MFImageLoadingListener;
import com.melbebex.rock.imge.listener.MFImageLoadingProgressListener;
import com.melbebex.rock.utils.Logs;

import java.io.IOException;
import java.util.List;

public class MFImageLoader {

    /**
     * Static and set only by init; the display overloads without an options argument use it.
     */
    private static DisplayImageOptions options;
    private ImageLoaderConfiguration config;

    private MFImageLoader() {
    }

    public static MFImageLoader getInstance() {
        return Holder.loader;
    }

    /**
     * Each call rebuilds the options and passes a new configuration to ImageLoader.init. RGB_565
     * takes 2 bytes per pixel instead of 4, so a 1000x1000 image needs about 2 MB rather than 4
     * MB, and EXIF orientation is not applied. Returns the singleton, so a call such as
     * getInstance().init(...).displayImage(url, view) chains.
     */
    public MFImageLoader init(Context ctx, int loadingImg, int emptyUriImage, int failImage, boolean cacheInMemory, boolean cacheOnDisk) {
        //------------显示图片默认属性--------------------------------

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImg)
                .showImageForEmptyUri(emptyUriImage)
                .showImageOnFail(failImage)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk)
                .considerExifParams(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        initImageLoader(ctx);
        return Holder.loader;
    }

    public void displayImage(String imgUrl, ImageView imageView) {
        displayImage(imgUrl, imageView, null, null);
    }

    public void displayImage(String imgUrl, ImageView imageView, MFImageLoadingListener loadingListener) {
        displayImage(imgUrl, imageView, loadingListener, null);
    }

    public void displayImage(String imgUrl, ImageView imageView, DisplayImageOptions displayImageOptions) {
        displayImage(imgUrl, imageView, displayImageOptions, null, null);
    }

    /**
     * Each app listener sits behind a null check, so either may be null. displayImageOptions is
     * passed on as given.
     */
    public void displayImage(String imgUrl, ImageView imageView, DisplayImageOptions displayImageOptions,
                             final MFImageLoadingListener loadingListener, final MFImageLoadingProgressListener progressListener) {
        ImageLoader.getInstance().displayImage(imgUrl, imageView, displayImageOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (loadingListener != null)
                    loadingListener.onLoadingStarted(imageUri,view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (loadingListener != null)
                loadingListener.onLoadingFailed(imageUri,view,failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadingListener != null)
                loadingListener.onLoadingComplete(imageUri,view,loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (loadingListener != null)
                loadingListener.onLoadingCancelled(imageUri,view);
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                if (progressListener != null)
                progressListener.onProgressUpdate(imageUri, view, current, total);
            }
        });
    }

    /**
     * Uses the default options from init, which stay null until init has run.
     */
    public void displayImage(String imgUrl, ImageView imageView,
                             MFImageLoadingListener loadingListener, MFImageLoadingProgressListener progressListener) {
        displayImage(imgUrl, imageView, options, loadingListener, progressListener);
    }

    /**
     * Blocks the calling thread until the bitmap is ready. Null size and options leave both
     * choices to the library's defaults.
     */
    public Bitmap loadImageSync(String imgUrl) {
        return loadImageSync(imgUrl, null, null);
    }

    public Bitmap loadImageSync(String imgUrl, DisplayImageOptions options) {
        return loadImageSync(imgUrl, null, options);
    }

    public Bitmap loadImageSync(String imgUrl, ImageSize targetImageSize) {
        return loadImageSync(imgUrl, targetImageSize, null);
    }

    public Bitmap loadImageSync(String imgUrl, ImageSize targetImageSize, DisplayImageOptions options) {
        return ImageLoader.getInstance().loadImageSync(imgUrl, targetImageSize, options);
    }

    public boolean removeCache(String imageUri) {
        // Both caches are cleared, and the result is true if either held the image. Memory keys are
        // the uri plus "_<width>x<height>", so they are found by uri.
        boolean inMemory = !MemoryCacheUtils.findCacheKeysForImageUri(imageUri, ImageLoader.getInstance().getMemoryCache()).isEmpty();
        MemoryCacheUtils.removeFromCache(imageUri, ImageLoader.getInstance().getMemoryCache());
        return (ImageLoader.getInstance().getDiskCache().remove(imageUri) || inMemory);
    }

    /**
     * clear cache at memory
     */
    public void clearMemory() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * clear cache at disk
     */
    public void clearDisk() {
        ImageLoader.getInstance().clearDiskCache();
    }


    /**
     * Writes only the disk cache, keyed by imageUri. A failed write is logged and otherwise
     * ignored.
     */
    public void saveCache(String imageUri, Bitmap bitmap) {
        try {
            ImageLoader.getInstance().getDiskCache().save(imageUri, bitmap);
        } catch (IOException e) {
            Logs.e(TAG,e);
        }
    }

    /**
     * stop cancels queued and running display tasks. pause and resume hold and release them, for
     * example while a list is flung.
     */
    public void onStop() {
        ImageLoader.getInstance().stop();
    }


    public void onPause() {
        ImageLoader.getInstance().pause();
    }

    public void onResume() {
        ImageLoader.getInstance().resume();
    }


    /**
     * load picture from memory cache
     *
     * @param imgUrl
     * @return
     */
    public Bitmap loadImageSyncFromLocal(final String imgUrl) {
        // Reads only the memory cache, with no disk read or download. Returns null on a miss or a
        // null url. Memory keys are the uri plus "_<width>x<height>", so they are found by uri.
        List<Bitmap> bitmaps = imgUrl == null ? null : MemoryCacheUtils.findCachedBitmapsForImageUri(imgUrl, ImageLoader.getInstance().getMemoryCache());
        // Multiple sizes are denied in the configuration, so a uri keeps at most one bitmap in
        // memory and the first is the only one.
        return bitmaps == null || bitmaps.isEmpty() ? null : bitmaps.get(0);
    }

    /**
     * Declared after its use in saveCache. Instance fields are all set when the singleton is
     * built, so the order has no effect.
     */
    private String TAG = MFImageLoader.class.getName();

    private void initImageLoader(Context ctx) {

        // Thread priority is NORM_PRIORITY - 2, so 5 - 2 = 3, below normal. The disk cache is 50 *
        // 1024 * 1024 = 52,428,800 bytes, with MD5 file names. LIFO loads the most recent request
        // first, so while scrolling, the rows now on screen come before ones already scrolled
        // past.
        config = new ImageLoaderConfiguration.Builder(ctx)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .imageDownloader(new MFImageDownloader(ctx))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs().build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * The JVM loads Holder on the first getInstance call, so the instance is created lazily and
     * only once, with class initialization making this thread-safe.
     */
    private static class Holder {
        private static MFImageLoader loader = new MFImageLoader();
    }
}
