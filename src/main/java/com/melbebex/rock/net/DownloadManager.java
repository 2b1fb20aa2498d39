/*
 * Downloads a file by a GET through OkHttpManager into a fixed folder on external storage, naming
 * it by StringUtils.encryptToMD5 of the URL. The OkHttp callback runs off the main thread and only
 * posts Messages. DHandler receives them and calls the matching DownloadListener method, with
 * progress limited to one update every 80 ms. Each requestFile call creates its own DHandler, so
 * that limit is tracked per download. Handler's no-argument constructor binds to the calling
 * thread's Looper, so requestFile must be called on a thread that has one.
 */
package com.melbebex.rock.net;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.melbebex.rock.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadManager {

    /**
     * These values are the Message.what codes that DHandler switches on.
     */
    private static final int DOWNLOAD_TAG_START = 0;
    private static final int DOWNLOAD_TAG_PROGRESS = 1;
    private static final int DOWNLOAD_TAG_SUCCESS = 2;
    private static final int DOWNLOAD_TAG_ERROR = 3;

    /**
     * Evaluated once when the singleton is built. The same URL always maps to the same file, so
     * downloading it again overwrites that file.
     */
    private String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rltx/apk/";

    public interface DownloadListener {

        void onStart();

        /**
         * Both are ints taken from message args. totalLength is -1 when the server sends no
         * Content-Length, and sizes above Integer.MAX_VALUE overflow.
         */
        void onProgress(int currentLength, int totalLength);

        void onSuccess(String filePath);

        void onError(String content);
    }

    public static DownloadManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final DownloadManager instance = new DownloadManager();

    }

    private DownloadManager() {

    }


    /**
     * 下载文件，保存名为url的MD5
     *
     * @param fileUrl
     * @param downloadListener
     */
    public void requestFile(final String fileUrl, final DownloadListener downloadListener) {
        // The handler is created on the calling thread and keeps this download's listener and
        // throttle time.
        final DHandler dHandler = new DHandler(downloadListener);
        okhttp3.Callback callback = new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage may be null, in which case onError receives null.
                Message msg = Message.obtain(dHandler, DOWNLOAD_TAG_ERROR, e.getMessage());
                dHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 2xx status proceeds; anything else reports the reason phrase as the
                // error.
                if (response.isSuccessful()) {
                    Message msg = Message.obtain(dHandler, DOWNLOAD_TAG_START);
                    dHandler.sendMessage(msg);
                    try {
                        File file = new File(savePath +  StringUtils.encryptToMD5(fileUrl));
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        // The IOException catch below also covers failures of mkdirs and
                        // createNewFile.
                        if (!file.isFile())
                            file.createNewFile();

                        // 返回总大小
                        long totalsize = response.body().contentLength();
                        // The stream is closed by saveFile, so no separate close is needed on
                        // success.
                        InputStream in = response.body().byteStream();


                        saveFile(file, in, totalsize, dHandler);

                    } catch (IOException e) {
                        // Progress messages may already have been sent, and the partly written
                        // file stays on disk.
                        response.close();
                        msg = Message.obtain(dHandler, DOWNLOAD_TAG_ERROR, "文件存储失败");
                        dHandler.sendMessage(msg);
                    }

                } else {
                    response.close();
                    Message msg = Message.obtain(dHandler, DOWNLOAD_TAG_ERROR, response.message());
                    dHandler.sendMessage(msg);
                }

            }
        };
        // Null params and headers make this a plain GET of fileUrl.
        OkHttpManager.getInstance().get(fileUrl, null, null, callback);
    }

    /**
     * 写入文件并发送进度
     *
     * @param file
     * @param in
     * @param totalSize
     * @param dHandler
     * @throws IOException
     */
    private void saveFile(File file, InputStream in, long totalSize, Handler dHandler) throws IOException {
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            // Reads in 4 KB chunks and posts one progress message per chunk; DHandler drops most
            // of them.
            byte[] buffer = new byte[4 * 1024];
            int read;
            long size = 0;

            while ((read = in.read(buffer)) != -1) {
                size += read;
                // 保存文件
                output.write(buffer, 0, read);

                // Example: after two full chunks of a 1 MB body, arg1 is 8192 and arg2 is 1048576.
                // With an unknown length, arg2 is -1.
                Message msg = Message.obtain(dHandler, DOWNLOAD_TAG_PROGRESS, (int)size, (int)totalSize);
                dHandler.sendMessage(msg);

            }
            output.flush();

            // Success is posted only after the whole stream is read and flushed.
            Message msg = Message.obtain(dHandler, DOWNLOAD_TAG_SUCCESS, file.getAbsolutePath());
            dHandler.sendMessage(msg);
        } finally {
            // Both streams are closed even if a write fails, and the exception then reaches the
            // catch in requestFile.
            if (output != null)
                output.close();
            if (in != null)
                in.close();
        }
    }

    public class DHandler extends Handler {
        private DownloadListener downloadListener;

        public DHandler(DownloadListener downloadListener) {
            this.downloadListener = downloadListener;
        }


        @Override
        public void handleMessage(Message msg) {
            // Without a listener, every message is dropped.
            if(downloadListener!=null) {
                switch (msg.what) {
                    case DOWNLOAD_TAG_START:
                        downloadListener.onStart();
                        break;
                    case DOWNLOAD_TAG_PROGRESS:
                        // Only progress is throttled; start, success and error always pass. The
                        // last progress update may be dropped, but onSuccess still follows.
                        if (isCanUpdate()) {
                            int current = msg.arg1;
                            int total = msg.arg2;
                            downloadListener.onProgress(current, total);
                        }
                        break;
                    case DOWNLOAD_TAG_SUCCESS:
                        downloadListener.onSuccess((String) msg.obj);
                        break;
                    case DOWNLOAD_TAG_ERROR:
                        downloadListener.onError((String) msg.obj);
                        break;
                    default:

                }
            }
        }

        /**
         * 防抖动优化，每80毫秒刷新一次
         *
         * @return
         */
        private boolean isCanUpdate() {
            boolean result = false;
            long nowMills = System.currentTimeMillis();
            // The first call always passes because the stored time starts at 0. For example, with
            // the last forward at 1000, a call at 1050 is dropped and one at 1081 passes and
            // stores 1081.
            if (nowMills - mlastUpdateTimeMills > 80) {
                mlastUpdateTimeMills = nowMills;
                result = true;
            }
            return result;
        }

        private long mlastUpdateTimeMills = 0;
    }

}
