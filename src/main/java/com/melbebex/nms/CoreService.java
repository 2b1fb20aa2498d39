/*
 * Android background service that keeps the message-server connection alive. onCreate registers
 * five broadcast receivers, which onDestroy unregisters. A connect request restores the saved
 * login and logs in. Network changes connect, send an offline message or refresh status. A
 * repeating alarm pings or reconnects on a worker thread, logout cancels that alarm, and a host
 * change re-initialises MessageManager. connectSocket is the only code that creates and schedules
 * the alarm PendingIntent that the other paths cancel.
 */
package com.melbebex.nms;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.melbebex.newtonmessage.utils.Logs;
import com.melbebex.nms.constants.NMSConstants;
import com.melbebex.nms.helper.MessageBroadcastHelper;
import com.melbebex.nms.helper.NetUtils;
import com.melbebex.nms.other.msg.MessageManager;
import com.melbebex.nms.po.MsgLoginUser;
import com.melbebex.nms.service.impl.LoginServiceImpl;
import com.melbebex.nms.service.impl.MsgLoginUserService;
import com.melbebex.nms.utils.LogUtils;
import com.melbebex.nms.utils.StringUtils;

public class CoreService extends Service {
    private String TAG = this.getClass().getName();

    /**
     * The same notification ID is used by this service and by GrayInnerService when they call
     * startForeground.
     */
    private static final int GRAY_SERVICE_ID = 1001;

    /**
     * Created on the first connectSocket and reused after that, so every cancel targets the same
     * alarm; it stays null until then, which is why each cancel is null-checked.
     */
    private PendingIntent connectSocketIOAlarmSender;

    /**
     * Handles the explicit connect action, loading the stored login into LoginServiceImpl first so
     * that connectSocket finds a session id.
     */
    BroadcastReceiver connectSocketIOReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            convertMSgUserInfo(context);
            connectSocket(context);
        }
    };

    /**
     * Checks the Wi-Fi and mobile states in a fixed order: any CONNECTED wins, then any
     * DISCONNECTING, then any DISCONNECTED. For example, Wi-Fi DISCONNECTED with mobile CONNECTED
     * reconnects instead of marking the app offline.
     */
    private BroadcastReceiver connectivitychangedreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getNetworkInfo returns null for an unsupported network type; the call then
                // throws, the catch below logs it, and no branch runs.
                NetworkInfo.State wifiState = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
                NetworkInfo.State mobileState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                if ((wifiState != null && NetworkInfo.State.CONNECTED == wifiState)
                        || (mobileState != null && NetworkInfo.State.CONNECTED == mobileState)) {
                    connectSocket(context);
                } else if ((wifiState != null && NetworkInfo.State.DISCONNECTING == wifiState)
                        || (mobileState != null && NetworkInfo.State.DISCONNECTING == mobileState)) {
                    disconnectSocket(context);
                } else if ((wifiState != null && NetworkInfo.State.DISCONNECTED == wifiState)
                        || (mobileState != null && NetworkInfo.State.DISCONNECTED == mobileState)) {
                    // Passes false to the friend-update broadcast, then broadcasts a net-status
                    // refresh.
                    MessageBroadcastHelper.sendBroadCastToUpdateFriends(context, false);
                    refreshOnlineStatus();
                }
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }
    };

    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
                // Cancels the repeating alarm before logging out, so no further ping or reconnect
                // ticks are delivered.
                if (connectSocketIOAlarmSender != null) {
                    am.cancel(connectSocketIOAlarmSender);
                }
                MessageManager.getInstance().logout(null);
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }
    };

    /**
     * Runs on each alarm tick. It starts mTask on a new thread only when both a session id and a
     * user id exist, which keeps network work off the main thread that delivers broadcasts.
     */
    BroadcastReceiver connectSocketIOAlarmReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (!StringUtils.isEmpty(LoginServiceImpl.getInstance().getSessionId())
                        && LoginServiceImpl.getInstance().getUserId() != null) {
                    LogUtils.d(TAG, "connectSocketIOAlarmReceiver AlarmManager start connect socket！");
                    Thread thr = new Thread(null, mTask, "connectSocketIOAlarmReceiver");
                    thr.start();
                } else {
                    LogUtils.d(TAG, "Http未登录，消息登陆取消！");
                }
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }

        // Picks one action per tick, checked in this order: no network does nothing, logged in
        // sends a ping, connected but not logged in logs in again, and otherwise it opens a new
        // connection.
        Runnable mTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // 判断当前是否有可用网络
                    if (!NetUtils.hasNetwork(CoreService.this.getApplicationContext())) {
                        return;
                    }
                    if (MessageManager.getInstance().isLogin()) {
                        LogUtils.d(TAG, "发送 心跳 ping!");
                        MessageManager.getInstance().ping();
                    }else if (MessageManager.getInstance().isConnected()) {
                        // 连接断开,重新连接服务器
                        LogUtils.d(TAG, "连接断开,重新连接服务器");
                        MessageManager.getInstance().login(null);
                    } else {
                        // 连接
                        MessageManager.getInstance().connect();
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                }
            }
        };
    };

    private BroadcastReceiver changeHostReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing extra yields null, which is written into the shared constants
                // unchanged before MessageManager is re-initialised with the new server.
                String server = intent.getStringExtra("KEY_MSG_SERVER");
                String host = intent.getStringExtra("KEY_MSG_HOST");
                NMSConstants.NODE_API_HOST = host;
                NMSConstants.NODE_MSG_SERVER = server;
                MessageManager.getInstance().init(context, NMSConstants.NODE_MSG_SERVER);
            } catch (Exception e) {
                Logs.e(TAG, e);
            }
        }
    };

    @Override
    public void onCreate() {
        try {
            super.onCreate();

            registerReceiver(logoutReceiver, new IntentFilter("com.wl.message.logout.action"));

            registerReceiver(connectivitychangedreceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            // socket.io init connect
            registerReceiver(connectSocketIOReceiver, new IntentFilter("com.wl.connect.socketio.action"));
            registerReceiver(connectSocketIOAlarmReceiver, new IntentFilter("com.wl.socket.alarm.receive.action"));

            // Only senders holding NMSConstants.HOST_SERVER_PERMISSION can deliver a host change
            // to this receiver.
            registerReceiver(changeHostReceiver, new IntentFilter("com.melbebex.nms.MSG_BROADCASTRECEIVER"),
                    NMSConstants.HOST_SERVER_PERMISSION, null);

            // 在接收器之后: 自己的进程里还没有消息服务地址时, init 抛出, 地址由 changeHostReceiver 送来
            MessageManager.getInstance().init(this, NMSConstants.NODE_MSG_SERVER);
            MessageBroadcastHelper.connectMessage(this);

        } catch (Exception e) {
            // Any receiver registered before a throw here stays registered, and the later connect
            // request is skipped.
            LogUtils.e(TAG, e);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The default onStartCommand still calls this callback, so every start request triggers
        // connectMessage.
        super.onStart(intent, startId);
        // socket.io init connect
        MessageBroadcastHelper.connectMessage(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    /**
     * 转换登陆相关信息 (保留)
     */
    private void convertMSgUserInfo(Context context) {
        MsgLoginUserService msgLoginUserService = new MsgLoginUserService(context);
        // Only the first stored row is applied; with no rows, LoginServiceImpl keeps its current
        // values.
        if (msgLoginUserService.queryAll() == null || msgLoginUserService.queryAll().size() == 0) {
            return;
        }
        MsgLoginUser msgLoginUser = msgLoginUserService.queryAll().get(0);
        String token = msgLoginUser.getSessionId();
        String account = msgLoginUser.getAccount();
        String password = msgLoginUser.getPassword();
        String userId = msgLoginUser.getUserId();
        LoginServiceImpl.getInstance().setSessionId(token, userId);
        LoginServiceImpl.getInstance().setLoginAccount(account, password, userId);
    }

    /**
     * Requires a non-empty session id; without one it neither logs in nor schedules the alarm. The
     * alarm is set right after the login call returns, without waiting for the callback, so the
     * heartbeat runs whether or not the login succeeds.
     */
    private void connectSocket(final Context context) {
        try {
            String token = LoginServiceImpl.getInstance().getSessionId();
            String account = LoginServiceImpl.getInstance().getAccount();
            String password = LoginServiceImpl.getInstance().getPassword();
            if (StringUtils.isEmpty(token)) {
                LogUtils.d(TAG, "取消连接消息服务器：没有登录信息！");
                return;
            }
            // Both outcomes broadcast a net-status refresh; only success also sends the
            // socket-login broadcast.
            MessageManager.getInstance().login(token, account, password, new MessageManager.MSCallback() {
                @Override
                public void onSuccess(Object object) {
                    LogUtils.d(TAG, "conn success");
                    // 连接成功
                    MessageBroadcastHelper.loginSocket(context);
                    // 更新网络状态
                    refreshOnlineStatus();
                }
                @Override
                public void onFail(Object object) {
                    LogUtils.d(TAG, "conn fail");
                    refreshOnlineStatus();
                }
            });
            LogUtils.d(TAG, "connectSocketIOReceiver 重连SocketIO");
            if (connectSocketIOAlarmSender == null) {
                connectSocketIOAlarmSender = PendingIntent.getBroadcast(context, 0, new Intent(
                        "com.wl.socket.alarm.receive.action"), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // With the start time set to now, the first tick is due at once, and later ticks
            // follow every NMSConstants.PING_INTERVAL_TIME milliseconds; RTC_WAKEUP wakes the
            // device for each tick.
            long firstTime = System.currentTimeMillis();
            AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            // 取消以前注册的消息处理
            am.cancel(connectSocketIOAlarmSender);
            // 每5分钟运行一次
            am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, NMSConstants.PING_INTERVAL_TIME, connectSocketIOAlarmSender);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    private void disconnectSocket(Context context) {
        try {
            // Sends the offline message only when a user id is known.
            if (LoginServiceImpl.getInstance().getUserId() != null) {
                MessageManager.getInstance().sendOffLineMessage(null);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }

    }

    private void refreshOnlineStatus() {
        Intent intent = new Intent();
        intent.setAction(NMSConstants.UPDATE_NETSTATUS_ACTION);
        // setPackage limits this broadcast to receivers in this app's own package.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both branches call startForeground with a bare Notification under GRAY_SERVICE_ID. On
        // API 18 and later, GrayInnerService is started as well.
        if (Build.VERSION.SDK_INT < 18) {
            /*
             * 如果VERSION.SDK_INT < 18，则直接调用startForeground(ID, new Notification())
			 */
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            /*
             * 如果VERSION.SDK_INT >= 18，则需要同时启动InnerService；
			 */
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            startService(innerIntent);
            startForeground(GRAY_SERVICE_ID, new Notification());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each start enters the foreground with GRAY_SERVICE_ID, leaves it at once and removes its
     * notification, then stops itself.
     */
    public static class GrayInnerService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        try {

            // Unregisters the five receivers from onCreate, then cancels the heartbeat alarm if
            // connectSocket ever created it.
            unregisterReceiver(logoutReceiver);
            unregisterReceiver(connectivitychangedreceiver);
            unregisterReceiver(connectSocketIOReceiver);
            unregisterReceiver(connectSocketIOAlarmReceiver);
            unregisterReceiver(changeHostReceiver);

            LogUtils.d(TAG, "onDestroy 取消定时器  退出SocketIO登录");
            // 取消定时器，不再定时发送心跳
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (connectSocketIOAlarmSender != null) {
                am.cancel(connectSocketIOAlarmSender);
            }
            super.onDestroy();
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }
}
