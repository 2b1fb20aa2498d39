/*
 * Downloads the install package through DownloadManager, which calls back into the listener:
 * progress fills the bar, success opens the system installer, and failure shows a toast and closes
 * the screen unless the update is forced. isDownloading is set just before the request and cleared
 * on success or error, and the Back key checks it. A forced update that failed stays on screen,
 * but Back works again because the download has stopped.
 */
package com.melbebex.driverapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melbebex.driverapp.R;
import com.melbebex.driverapp.view.OwnerProgressBar;
import com.melbebex.nms.helper.ToastHelper;
import com.melbebex.rock.net.DownloadManager;
import com.melbebex.rock.utils.Logs;

import java.io.File;

/**
 * 下载新版本安装包, 显示进度, 下载完成后打开安装界面
 * extras: "url" 下载地址, "isMustUpdate" 是否强制更新
 */
public class DownLoadActivity extends Activity {
    /**
     * Log tag used in the error callback.
     */
    private String TAG = DownLoadActivity.class.getName();
    private OwnerProgressBar progressBar;
    private boolean isMustUpdate;
    private boolean isDownloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        progressBar = (OwnerProgressBar) findViewById(R.id.pb_download);

        String url = getIntent().getStringExtra("url");
        isMustUpdate = getIntent().getBooleanExtra("isMustUpdate", false);
        isDownloading = true;
        DownloadManager.getInstance().requestFile(url, downloadListener);
    }

    /**
     * A field initializer, so the listener already exists when onCreate hands it to requestFile.
     */
    private DownloadManager.DownloadListener downloadListener = new DownloadManager.DownloadListener() {
        @Override
        public void onStart() {
            progressBar.setProgress(0);
        }

        @Override
        public void onProgress(int currentLength, int totalLength) {
            if (totalLength > 0) {
                // The 100L makes the product a long: for example, 30,000,000 × 100 = 3,000,000,000
                // would overflow an int. The check above skips updates when the total size is
                // unknown, which avoids dividing by zero.
                progressBar.setProgress((int) (currentLength * 100L / totalLength));
            }
        }

        @Override
        public void onSuccess(String filePath) {
            isDownloading = false;
            progressBar.setProgress(100);
            installApk(filePath);
        }

        @Override
        public void onError(String content) {
            isDownloading = false;
            Logs.d(TAG, "download failed " + content);
            ToastHelper.showShortToast(DownLoadActivity.this, getString(R.string.hint_download_failed, content));
            // With a forced update the activity stays open after the error, so the user cannot get
            // past the update screen.
            if (!isMustUpdate) {
                finish();
            }
        }
    };

    /**
     * 打开安装界面
     */
    private void installApk(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        // The new-task flag starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // 强制更新下载中不能返回
        if (isMustUpdate && isDownloading) {
            return;
        }
        super.onBackPressed();
    }
}
