/*
 * Keeps the current LoginUser in one process-wide instance. initLoginUser loads the last logged-in
 * user from LoginUserServiceImpl, and getSessionId reads the JSESSIONID cookie saved under the API
 * host. logoutSystem cancels network work, clears cookies and cache, stops the two location
 * services and then drops the user.
 */
package com.melbebex.driverapp.service.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;

import com.melbebex.driverapp.constants.RequestUrlConstants;
import com.melbebex.driverapp.model.LoginUser;
import com.melbebex.driverapp.service.ILoginUserService;
import com.melbebex.rock.net.DataSubmitManager;
import com.melbebex.rock.net.cookie.CookiePo;
import com.melbebex.rock.net.cookie.ICookieService;

import java.net.URI;

public class LoginServiceImpl {
    private String TAG = LoginServiceImpl.class.getName();

    /**
     * Holder idiom: the instance is built when getInstance first touches Holder, and class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        private static LoginServiceImpl loginClient = new LoginServiceImpl();
    }

    public static LoginServiceImpl getInstance() {
        return Holder.loginClient;
    }

    /**
     * Null until initLoginUser or setLoginUser runs, and null again after logoutSystem;
     * LBSServiceImpl.deleteByUserId reads it.
     */
    private LoginUser loginUser;

    public LoginUser getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LoginUser loginUser) {
        this.loginUser = loginUser;
    }

    public void initLoginUser(Context context) {
        ILoginUserService userService = new LoginUserServiceImpl(context);
        this.loginUser = userService.getLastLoginUser();// 设置当前用户
    }

    /**
     * 获取设置的sessionId
     *
     * @param context
     * @return
     */
    @TargetApi(9)
    public String getSessionId(Context context) {
        ICookieService cookieService = new CookieServiceImpl();
        URI baseUri = URI.create(RequestUrlConstants.OPEN_API_HOST);
        // The cookie is looked up by the host part of OPEN_API_HOST only, without scheme, port or
        // path; if there is no such cookie the method returns null.
        CookiePo sessionCookie = cookieService.getCoookieByUriAndKey(context, baseUri.getHost(), "JSESSIONID");
        String sessionId = null;
        if (sessionCookie != null) {
            sessionId = sessionCookie.getCookieValue();
        }
        return sessionId;
    }

    /**
     * 系统登出
     */
    public void logoutSystem(Context context) {
        DataSubmitManager.getInstance().cancelAll();// 中断所有请求
        DataSubmitManager.getInstance().clearCookies();// 清除 cookie
        DataSubmitManager.getInstance().clearHttpCache();

        // 停止service
        updateLocationService(context);

        // Cleared only after the services are stopped.
        loginUser = null;// 完全注销
    }

    /**
     * 停止定位相关服务
     *
     * @param context
     */
    private void updateLocationService(Context context) {
        // 停止轨迹service
        Intent locationServiceStopIntent = new Intent("com.melbebex.phb.task.LocationAction");
        // setPackage makes the intent explicit, which Android requires for service intents from
        // API 21.
        locationServiceStopIntent.setPackage(context.getPackageName());
        context.stopService(locationServiceStopIntent);

        // 停止轨迹提交service
        Intent locationSubmitServiceIntent = new Intent("com.melbebex.phb.LOCATION");
        locationSubmitServiceIntent.setPackage(context.getPackageName());
        context.stopService(locationSubmitServiceIntent);// 停止服务
    }
}
