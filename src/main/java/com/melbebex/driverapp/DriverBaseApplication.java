/*
 * Configures the daemon library's two process setups and restarts location tracking when one of
 * them starts. getDaemonConfigurations pairs a process name, a service and a receiver for the core
 * message service, and a second set for the guard service, and attaches DriverDaemonListener. When
 * the persistent or assistant process starts, the listener calls restartGPSService, which starts
 * the location action service only when stored cookies and a last login user both exist.
 */
package com.melbebex.driverapp;

import android.content.Context;
import android.content.Intent;

import com.marswin89.marsdaemon.DaemonApplication;
import com.marswin89.marsdaemon.DaemonConfigurations;
import com.melbebex.driverapp.model.LoginUser;
import com.melbebex.driverapp.service.ILoginUserService;
import com.melbebex.driverapp.service.impl.CookieServiceImpl;
import com.melbebex.driverapp.service.impl.LoginUserServiceImpl;
import com.melbebex.driverapp.task.CoreReceiver;
import com.melbebex.driverapp.task.GuardReceiver;
import com.melbebex.driverapp.task.GuardService;
import com.melbebex.nms.CoreService;
import com.melbebex.rock.net.cookie.CookiePo;
import com.melbebex.rock.utils.Logs;

import java.util.List;

public class DriverBaseApplication extends DaemonApplication {
    @Override
    public void attachBaseContextByDaemon(Context base) {
        super.attachBaseContextByDaemon(base);
    }


    @Override
    protected DaemonConfigurations getDaemonConfigurations() {

        // Each configuration names its process, service and receiver; the classes are passed by
        // canonical name, so renaming or moving them changes the strings handed over.
        final DaemonConfigurations.DaemonConfiguration configuration1 = new DaemonConfigurations.DaemonConfiguration(
                "com.melbebex.driverapp:ratm",
                CoreService.class.getCanonicalName(),
                CoreReceiver.class.getCanonicalName());

        final DaemonConfigurations.DaemonConfiguration configuration2 = new DaemonConfigurations.DaemonConfiguration(
                "com.melbebex.driverapp:guard",
                GuardService.class.getCanonicalName(),
                GuardReceiver.class.getCanonicalName());

        DaemonConfigurations.DaemonListener listener = new DriverDaemonListener();
        return new DaemonConfigurations(configuration1, configuration2, listener);
    }

    private void restartGPSService(Context base){
        try {
            CookieServiceImpl cookieServiceImpl = new CookieServiceImpl();
            List<CookiePo> cookiePos =  cookieServiceImpl.getCookies(base);
            ILoginUserService loginUserService = new LoginUserServiceImpl(base);
            LoginUser loginUser = loginUserService.getLastLoginUser();

            // Stored cookies and a last login user are both required. A null or empty cookie list,
            // or no user, falls into the empty branch and nothing is started.
            if(cookiePos == null || cookiePos.isEmpty() || loginUser == null){
                //未登录
            }else {
                // Same action that CommunicationModule.startGPSService starts, limited to this
                // package.
                Intent intent = new Intent("com.melbebex.phb.task.LocationAction");
                intent.setPackage(base.getPackageName());
                base.startService(intent);
            }
        }catch (Exception e){
            // Failures while reading cookies or users, or while starting the service, are logged
            // and do not reach the daemon callback.
            Logs.e("DriverBaseApplication",e);
        }

    }

    /**
     * 监听守护进程被杀等事件,执行定位重启
     */
    class DriverDaemonListener implements DaemonConfigurations.DaemonListener {
        @Override
        public void onPersistentStart(Context context) {
            Logs.d("DriverBaseApplication", "-----onPersistentStart----");
            restartGPSService(context);
            Logs.d("DriverBaseApplication", "-----restartGPSService----");
        }

        @Override
        public void onDaemonAssistantStart(Context context) {
            Logs.d("DriverBaseApplication", "-----onDaemonAssistantStart----");
            restartGPSService(context);
        }

        @Override
        public void onWatchDaemonDaed() {
            // A dead watch daemon is only logged; no restart is attempted.
            Logs.d("DriverBaseApplication", "-----onWatchDaemonDaed----");
        }
    }
}
