/*
 * Process-wide singleton an app uses to set up messaging. init with a session id and user id
 * starts CoreService, stores the session in memory and in the local login table, requests a
 * connection, then records the screen size; logout reverses the login part. It also keeps the
 * plugin and URL-span handler lists. setServerHost writes the shared host fields, and
 * CoreService.onCreate reads NODE_MSG_SERVER from them when it initialises.
 */
package com.melbebex.nms;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.melbebex.nms.constants.NMSConstants;
import com.melbebex.nms.helper.MessageBroadcastHelper;
import com.melbebex.nms.helper.ToastHelper;
import com.melbebex.nms.other.msg.MessageManager;
import com.melbebex.nms.other.msg.handler.plugin.ElementPlugin;
import com.melbebex.nms.other.msg.handler.plugin.FormPlugin;
import com.melbebex.nms.other.msg.handler.plugin.MSPlugin;
import com.melbebex.nms.other.msg.span.IUrlSpanAction;
import com.melbebex.nms.po.MsgLoginUser;
import com.melbebex.nms.service.impl.LoginServiceImpl;
import com.melbebex.nms.service.impl.MsgLoginUserService;
import com.melbebex.nms.utils.LogUtils;
import com.melbebex.nms.utils.StringUtils;
import com.melbebex.rock.net.DataSubmitManager;

import java.net.CookieStore;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class NMSInitializtion {

    /**
     * Filled by addPlugin; getElementPlugins returns this same list, so callers see later
     * additions.
     */
    private List<ElementPlugin> elementPlugins = new ArrayList<>();

    /**
     * getUrlSpanActionList returns this list itself rather than a copy.
     */
    private List<IUrlSpanAction> urlSpanActionList = new ArrayList<>();

    public List<ElementPlugin> getElementPlugins() {
        return elementPlugins;
    }

    public static NMSInitializtion getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The instance is built when InstanceHolder is first loaded, through getInstance, and class
     * loading makes that creation happen once.
     */
    public static class InstanceHolder {
        private static NMSInitializtion instance = new NMSInitializtion();
    }

    /**
     * 初始化启动 CoreService
     *
     * @param context
     * @param sessionId
     * @param userId
     */
    public void init(Context context, String sessionId, String userId) {
        // Rejects a null context, an empty session id or a null user id by showing a toast instead
        // of starting anything.
        if (context == null || StringUtils.isEmpty(sessionId) || userId == null) {
            ToastHelper.showShortToast(context, "参数异常");
            return;
        }
        startCoreService(context.getApplicationContext());
        LoginServiceImpl.getInstance().setSessionId(sessionId, userId);
        // Account and password are passed as null, so only the session id and user id are saved.
        insertMsgLoginUser(context.getApplicationContext(), null,null,sessionId,userId);
        MessageBroadcastHelper.connectMessage(context.getApplicationContext());
        init(context.getApplicationContext());
    }

    private void startCoreService(Context context) {
        Intent intent = new Intent("com.melbebex.nms.aidl");
        // setPackage keeps this action-based service start inside this app's own package.
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * 插入本地登陆信息 (保留)
     *
     * @param account
     * @param password
     * @param sessionId
     * @param userId
     */
    private void insertMsgLoginUser(Context context, String account, String password, String sessionId, String userId) {
        MsgLoginUserService msgLoginUserService = new MsgLoginUserService(context);

        MsgLoginUser msgLoginUser = new MsgLoginUser();
        if (account != null) {
            msgLoginUser.setAccount(account);
        }
        if (password != null) {
            msgLoginUser.setPassword(password);
        }
        if (sessionId != null) {
            msgLoginUser.setSessionId(sessionId);
        }
        if (userId != null) {
            msgLoginUser.setUserId(userId);
        }
        // Deletes any stored row for this user id before inserting, so each user keeps one stored
        // login; CoreService.convertMSgUserInfo later reads the first row.
        msgLoginUserService.delete(userId);
        msgLoginUserService.insert(msgLoginUser);
    }

    /**
     * 初始化 userId
     *
     * @param userId
     */
    public void setUserId(String userId) {
        LoginServiceImpl.getInstance().setUserId(userId);
    }


    /**
     * 请求Cookie管理
     *
     * @param context
     * @param cookieStore
     */
    public void setCookiesManager(Context context, CookieStore cookieStore, Interceptor customCookieManager) {
        // Hands the cookie store and interceptor to DataSubmitManager; nothing is kept in this
        // class.
        DataSubmitManager.getInstance().init(context, cookieStore, customCookieManager);
    }

    /**
     * 初始化
     *
     * @param context
     */
    void init(Context context) {
        // Stores the display size in shared NMSConstants fields; on failure it logs and shows a
        // toast instead of throwing.
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            NMSConstants.SCREENWIDTH = dm.widthPixels;
            NMSConstants.SCREENHEIGHT = dm.heightPixels;
        } catch (Exception e) {
            LogUtils.e("NMSInitializtion", e);
            ToastHelper.showShortToast(context, "初始化异常");
        }

    }


    /**
     * 添加消息处理插件
     *
     * @param msPlugin
     */
    public void addPlugin(MSPlugin msPlugin) {
        // FormPlugin is tested first, so a plugin that is both kinds is only added to
        // MessageManager as a handler; a plugin of neither kind is ignored.
        if (msPlugin instanceof FormPlugin) {
            FormPlugin formPlugin = (FormPlugin) msPlugin;
            MessageManager.getInstance().addMessageHandler(formPlugin);
        } else if (msPlugin instanceof ElementPlugin) {
            ElementPlugin elementPlugin = (ElementPlugin) msPlugin;
            elementPlugins.add(elementPlugin);
        }
    }

    /**
     * 处理富文本中的url请求
     *
     * @param urlSpanAction
     */
    public void addUrlSpanAction(IUrlSpanAction urlSpanAction) {
        // Null is ignored and duplicates are allowed, so the same action added twice is stored
        // twice.
        if (urlSpanAction != null) {
            urlSpanActionList.add(urlSpanAction);
        }
    }

    public void removeUrlSpanAction(IUrlSpanAction urlSpanAction) {
        if (!urlSpanActionList.isEmpty() && urlSpanAction != null) {
            if (urlSpanActionList.contains(urlSpanAction)) {
                // List.remove drops only the first matching entry, so a handler added twice must
                // be removed twice.
                urlSpanActionList.remove(urlSpanAction);
            }
        }
    }

    public List<IUrlSpanAction> getUrlSpanActionList() {
        return urlSpanActionList;
    }

    /**
     * 初始化服务地址
     *
     * @param nodeMsgServer
     * @param nodeApiHost
     */
    public void setServerHost(String nodeMsgServer, String nodeApiHost) {
        // Writes the shared static fields directly; CoreService's host-change receiver writes
        // these same fields.
        NMSConstants.NODE_MSG_SERVER = nodeMsgServer;
        NMSConstants.NODE_API_HOST = nodeApiHost;
    }

    public void logout(Context context) {
        // Sends the socket logout broadcast, then clears the in-memory login state and deletes
        // every stored login row.
        MessageBroadcastHelper.logoutSocket(context);
        LoginServiceImpl.getInstance().clear();
        MsgLoginUserService msgLoginUserService = new MsgLoginUserService(context);
        msgLoginUserService.deleteAll();
    }

}
