/*
 * Declares the React Native packages and, at startup, wires message plugins into the NMS singleton
 * and a response parser and interceptor into DataSubmitManager. Network setup happens later in
 * initUrlHost: it builds the cookie store, gives hosts to both network layers and then sends two
 * broadcasts, the host broadcast before the version-check one. Both singletons are shared, so each
 * registration made here holds for the whole process.
 */
package com.melbebex.driverapp;

import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.melbebex.driverapp.constants.Constants;
import com.melbebex.driverapp.constants.RequestUrlConstants;
import com.melbebex.driverapp.other.MsgBusinessInterceptor;
import com.melbebex.driverapp.other.ResponseParser;
import com.melbebex.driverapp.service.impl.CookieServiceImpl;
import com.melbebex.driverapp.view.map.BaiduMapPackage;
import com.melbebex.driverapp.view.msg.DriverURLSpanAction;
import com.melbebex.driverapp.view.msg.OrderPushPlugin;
import com.melbebex.nms.NMSInitializtion;
import com.melbebex.nms.constants.NMSConstants;
import com.melbebex.nms.other.msg.handler.plugin.RlNoticePlugin;
import com.melbebex.nms.other.msg.handler.plugin.RlTodoPlugin;
import com.melbebex.rock.net.DataSubmitManager;
import com.melbebex.rock.net.cookie.PersistenceCookieStore;
import com.melbebex.rock.net.interceptor.UserAgentInterceptor;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

/**
 * 应用入口: React Native 的原生包, 消息插件, 网络设置
 */
public class MainApplication extends DriverBaseApplication implements ReactApplication {

    @Override
    public List<ReactPackage> getPackages() {
        // Modules and view managers are built from these three packages, so a native module or map
        // view missing from this list cannot be reached from JavaScript.
        return Arrays.<ReactPackage>asList(
                new SplashScreenReactPackage(),
                new CommunicationPackage(),
                new BaiduMapPackage()
        );
    }

    @Override
    public void onCreate() {
        // The base application's own startup runs before any plugin or interceptor is added to the
        // shared singletons.
        super.onCreate();
        // 消息插件
        NMSInitializtion.getInstance().addPlugin(new OrderPushPlugin());
        NMSInitializtion.getInstance().addPlugin(new RlNoticePlugin());
        NMSInitializtion.getInstance().addPlugin(new RlTodoPlugin());
        NMSInitializtion.getInstance().addUrlSpanAction(new DriverURLSpanAction());
        // 响应解析和业务拦截
        DataSubmitManager.getInstance().setResponseParser(new ResponseParser());
        // The interceptor is added to DataSubmitManager's list after the response parser is set.
        DataSubmitManager.getInstance().add(new MsgBusinessInterceptor());
    }

    /**
     * JS 设置服务地址后调用: cookie 持久化、用户代理、请求 host、消息服务地址, 然后通知检查版本
     */
    public void initUrlHost() {
        // The cookie store is tied to the open-API host, so cookies are kept for that address.
        PersistenceCookieStore cookieStore = new PersistenceCookieStore(this, new CookieServiceImpl(),
                URI.create(RequestUrlConstants.OPEN_API_HOST));
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(this, Constants.APP_CODE, Constants.APP_NAME);
        // NMS is given the same cookie store and user agent, so its requests carry the same
        // cookies and agent as DataSubmitManager's.
        NMSInitializtion.getInstance().setCookiesManager(this, cookieStore, userAgentInterceptor);
        DataSubmitManager.getInstance().initHost(RequestUrlConstants.OPEN_API_HOST);
        // The node host is passed for both arguments, and the broadcast below carries it under
        // both keys too.
        NMSInitializtion.getInstance().setServerHost(RequestUrlConstants.NODE_API_HOST, RequestUrlConstants.NODE_API_HOST);
        // 消息服务在自己的进程 (:ratm), 地址通过广播交给它
        Intent hostIntent = new Intent(NMSConstants.HOST_SERVER_ACTION);
        // Setting the package limits the broadcast to receivers inside this app.
        hostIntent.setPackage(getPackageName());
        hostIntent.putExtra(NMSConstants.KEY_MSG_SERVER, RequestUrlConstants.NODE_API_HOST);
        hostIntent.putExtra(NMSConstants.KEY_MSG_HOST, RequestUrlConstants.NODE_API_HOST);
        sendBroadcast(hostIntent);

        // Sent after the host broadcast, so the version check runs once the hosts have been set.
        Intent intent = new Intent(Constants.UPDATE_VERSION_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
