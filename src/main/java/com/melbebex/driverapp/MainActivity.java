/*
 * Hosts the React Native root component and checks for app updates whenever a broadcast arrives.
 * onCreate opens the "ini" preferences and registers versionReceiver, and onDestroy unregisters
 * it. Each broadcast fetches version data, and versionCallback picks a non-cancelable
 * forced-update dialog, an optional dialog shown at most once per 24 hours for each version code,
 * or nothing. The dialog field holds one dialog at a time, and both dialogs can open
 * DownLoadActivity with the version's download url and forced flag.
 */
package com.melbebex.driverapp;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactActivity;
import com.melbebex.driverapp.activity.DownLoadActivity;
import com.melbebex.driverapp.dialog.VersionChoiceDialog;
import com.melbebex.driverapp.dialog.WarnSureDialog;
import com.melbebex.driverapp.model.AppVersionCheckPo;
import com.melbebex.driverapp.model.BaseResponse;
import com.melbebex.driverapp.service.IPreferenceService;
import com.melbebex.driverapp.service.IVersionService;
import com.melbebex.driverapp.service.impl.PreferenceServiceImpl;
import com.melbebex.driverapp.service.impl.VersionServiceImpl;
import com.melbebex.driverapp.utils.AppUtil;
import com.melbebex.driverapp.view.OrangeSwitchBox;
import com.melbebex.rock.net.callback.Callback;
import com.melbebex.rock.net.helper.ErrorCode;
import com.melbebex.rock.utils.Logs;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {
    private String TAG = MainActivity.class.getName();
    private IPreferenceService preferences = null;
    private Dialog dialog;
    private AppVersionCheckPo update;

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        // Must match the component name that the JavaScript bundle registers.
        return "DriverApp";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash is shown before super.onCreate starts the React root.
        SplashScreen.show(this);
        super.onCreate(savedInstanceState);
        // Must be set before any callback, since isDifDay and cancelUpdate read these preferences.
        preferences = new PreferenceServiceImpl(this, "ini");
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(versionReceiver, new IntentFilter("com.melbebex.driverapp.update_version_date"));
    }

    private BroadcastReceiver versionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            IVersionService versionService = new VersionServiceImpl();
            // The result arrives in versionCallback.
            versionService.getVersionDataByAppCode(MainActivity.this, versionCallback);
        }
    };

    private Callback<BaseResponse<AppVersionCheckPo>> versionCallback = new Callback<BaseResponse<AppVersionCheckPo>>() {

        @Override
        public void onSucceed(BaseResponse<AppVersionCheckPo> entity) {
            try {
                Logs.w(TAG, "接口调用1111111111111111111111111" + (entity == null ? "null" : JSON.toJSONString(entity)));
                // A null entity throws here, and the catch below only logs it.
                update = entity.getContent();
                Logs.w(TAG, "成功返回版本信息1111111111111111111111111" + (update == null ? "null" : JSON.toJSONString(update)));
                //强制更新
                if (update != null && update.getMustUpdate() != null && update.getMustUpdate() && AppUtil.hasUpdate(MainActivity.this, update.getVersionCode())) {
                    // Any earlier dialog is dismissed so that the field refers to only one dialog.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Replaces the two-character sequence backslash-n with real line breaks.
                    String updateInfo = update.getUpdateInfo().replace("\\n", "\n");
                    dialog = new WarnSureDialog(MainActivity.this, "版本升级", updateInfo, mustUpdateClickListener);
                    // Not cancelable, so the back key cannot close the forced dialog; it can be
                    // left only through its button.
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (update != null && AppUtil.hasUpdate(MainActivity.this, update.getVersionCode())) {
                    long versionCode = update.getVersionCode();
                    // isDifDay both decides and records the time, so returning true also starts a
                    // new 24-hour wait for this version.
                    if (isDifDay(versionCode)) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        String updateInfo = update.getUpdateInfo().replace("\\n", "\n");
                        // One listener instance is passed for both button roles and keeps this
                        // result's version data.
                        VersionClickListener clickListener = new VersionClickListener(update);
                        dialog = new VersionChoiceDialog(MainActivity.this, "版本升级", updateInfo, "稍后更新", "立即更新", clickListener, clickListener);
                        dialog.show();
                    }
                } else {
                    Logs.w(TAG, "版本接口调用1111111111111111111111111");
                }
            } catch (Exception exception) {
                Logs.e(TAG, exception);
                Logs.w(TAG, "版本接口调用crash1111111111111111111111");
            }
        }

        @Override
        public void onError(ErrorCode code) {
            Logs.w(TAG, "失败返回版本信息1111111111111111111111111" + (code == null ? "null" : JSON.toJSONString(code)));
            // A failed request also dismisses any dialog that is still showing, including a forced
            // one.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (code != null) {
                Logs.e(TAG, code.getErrorMessage());
            }
        }
    };

    private boolean isDifDay(long versionCode) {
        // The key joins the prefix and the version code; version 12 uses "update_version_date12".
        // The default 0 makes the first check for a version pass, since far more than 24 hours
        // have passed since time 0.
        long frontTimeMills = preferences.getLongValue("update_version_date" + versionCode, 0L);
        long behandTimeMills = System.currentTimeMillis();
        if (isDifDay(frontTimeMills, behandTimeMills)) {
            // The time is stored only when a prompt is allowed, so the next prompt waits 24 hours
            // from the last one shown.
            preferences.putValue("update_version_date" + versionCode, behandTimeMills);
            return true;
        }
        return false;
    }

    private View.OnClickListener mustUpdateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(v.getContext(), DownLoadActivity.class);
                // Uses the update field, which holds the latest fetched result.
                intent.putExtra("url", update.getDownloadUrl());
                intent.putExtra("isMustUpdate", update.getMustUpdate());
                startActivity(intent);
            } catch (Exception e) {
                Logs.e(TAG, e);
            }
        }
    };

    private class VersionClickListener implements View.OnClickListener, OrangeSwitchBox.OnCheckChangedListener {
        /**
         * Follows the checkbox state and stays false until it changes.
         */
        private boolean isGiveUp = false;
        private AppVersionCheckPo updateVO = null;

        public VersionClickListener(AppVersionCheckPo update) {
            this.updateVO = update;
        }

        @Override
        public void onCheckChanged(OrangeSwitchBox checkBox, Boolean isChecked) {
            isGiveUp = isChecked;
        }

        @Override
        public void onClick(View v) {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The tag must be an Integer set by the dialog; the cast unboxes it to pick the
                // button.
                switch ((int) v.getTag()) {
                    case VersionChoiceDialog.LEFT_TAG://稍后更新
                        // The later button passes the checkbox state; only a checked box stores
                        // the ignore values.
                        cancelUpdate(isGiveUp, updateVO.getVersionCode());
                        break;
                    case VersionChoiceDialog.RIGHT_TAG://立即更新
                        Intent intent = new Intent(v.getContext(), DownLoadActivity.class);
                        intent.putExtra("url", updateVO.getDownloadUrl());
                        intent.putExtra("isMustUpdate", updateVO.getMustUpdate());
                        startActivity(intent);
                        break;
                }
            } catch (Exception e) {
                Logs.e(TAG, e);
            }
        }

        private void cancelUpdate(boolean isChecked, long versionCode) {
            if (isChecked && preferences != null) {
                // Stores the ignore flag and the ignored version code under their own keys.
                preferences.putValue("version_ignore", isChecked);
                preferences.putValue("version_ignore_code", versionCode);
            }
        }
    }

    public static boolean isDifDay(long startDate, long endDate){
        // Integer division truncates to whole hours. A diff of 86,399,999 ms gives 23 hours and
        // returns false, while 86,400,000 ms gives 24 and returns true. A negative diff returns
        // false.
        long diff = endDate - startDate;
        int hours = (int) (diff / 1000 / 60 / 60);
        return hours >= 24;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, after super.onDestroy.
        unregisterReceiver(versionReceiver);
    }
}
