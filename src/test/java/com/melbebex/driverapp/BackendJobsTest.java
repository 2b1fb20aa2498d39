/*
 * Runs the driver app under Robolectric against a local backend and checks each server-facing job
 * from end to end: the version check and update dialogs, the APK download, GPS upload, the session
 * cookie, and the message socket's login, pushes, reconnect and logout. Each test drives the
 * CommunicationModule taken from a real MainActivity. Because answers arrive on other threads,
 * tests poll with await, which idles the main looper between checks. push posts JSON to the
 * backend, which forwards it over the socket, and helpers read Robolectric's shadows for
 * broadcasts, dialogs and notifications. tearDown logs out any session a test left open.
 */
package com.melbebex.driverapp;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melbebex.backend.StubBackend;
import com.melbebex.driverapp.activity.DownLoadActivity;
import com.melbebex.driverapp.dialog.VersionChoiceDialog;
import com.melbebex.driverapp.dialog.WarnSureDialog;
import com.melbebex.driverapp.model.TruckLocationPo;
import com.melbebex.driverapp.service.impl.LBSServiceImpl;
import com.melbebex.driverapp.service.impl.OrderTaskServiceImpl;
import com.melbebex.driverapp.service.impl.PreferenceServiceImpl;
import com.melbebex.driverapp.task.GPSSubmitService;
import com.melbebex.nms.CoreService;
import com.melbebex.nms.constants.NMSConstants;
import com.melbebex.nms.other.msg.MessageManager;
import com.melbebex.nms.other.msg.bo.Todo;
import com.melbebex.nms.po.ConversationPo;
import com.melbebex.nms.service.impl.ConversationServiceImpl;
import com.melbebex.rock.net.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs that talk to the servers, against the stand-in backend (stubs/backend) on the
 * ports of its settings. User 10001 signs in with its token from users.json.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    /**
     * signIn and the cookie tests send this as the JSESSIONID cookie. A different value is
     * refused, as startIMServiceLogsInAndAWrongTokenDoesNot shows.
     */
    private static final String TOKEN = "5A1F0C3E7D2B4A6C9E8F1D0B3C5A7E92";

    private StubBackend backend;
    private Application app;
    private MainActivity activity;
    private CommunicationModule module;
    /**
     * Set only by tests that start CoreService. tearDown uses it to tell whether a session may be
     * open, and signIn reuses it so that one service gets every start command.
     */
    private ServiceController<CoreService> coreService;

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.startOnce();
        app = RuntimeEnvironment.getApplication();
        // setup takes the activity to its resumed state before the module is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        module = (CommunicationModule) activity.getNativeModule("CommunicationModule");
    }

    /** The messaging singletons outlive a test, as a process outlives a session: each session ends. */
    @After
    public void tearDown() throws Exception {
        // Logs out only when a service ran and the backend still shows the user signed in. It then
        // waits for the backend to see the logout, so the next test starts with no open session.
        if (coreService != null && backend.getMessageService().isSignedIn("10001")) {
            module.logout();
            await(() -> !backend.getMessageService().isSignedIn("10001"));
        }
    }

    @Test
    public void setUrlHostChecksTheVersionAndOffersAnOptionalUpdateOnceADay() throws Exception {
        // Setting the hosts starts the version check. The test waits for the optional-update
        // dialog, then confirms it.
        module.setUrlHost(backend.apiUrl(), backend.msgUrl());
        Dialog dialog = await(() -> shown(VersionChoiceDialog.class));
        dialog.findViewById(R.id.btn_dialog_choice_sure).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownLoadActivity.class.getName(), download.getComponent().getClassName());
        // The download URL handed to DownLoadActivity is built on the API host that was given to
        // setUrlHost.
        assertEquals(backend.apiUrl() + "/download/driverapp.apk", download.getStringExtra("url"));

        // Records the request count, so the second check can be shown to reach the server before
        // dialogs are counted.
        int requests = backend.requests.size();
        module.setUrlHost(backend.apiUrl(), backend.msgUrl());
        await(() -> backend.requests.size() > requests);
        // settle lets the second version answer be handled. A total of one dialog shows that the
        // same-day check offered no new one.
        settle();
        assertEquals(1, count(VersionChoiceDialog.class));
    }

    @Test
    public void aForcedUpdateShowsADialogThatCannotBeCancelled() throws Exception {
        // Marks the version entry the backend serves as a forced update. The finally block
        // restores it because the backend outlives this test.
        backend.versions.getJSONObject("21").put("mustUpdate", true);
        try {
            module.setUrlHost(backend.apiUrl(), backend.msgUrl());
            Dialog dialog = await(() -> shown(WarnSureDialog.class));
            // A dialog that is not cancelable cannot be dismissed with back or an outside tap.
            assertFalse(shadowOf(dialog).isCancelable());
        } finally {
            backend.versions.getJSONObject("21").put("mustUpdate", false);
        }
    }

    @Test
    public void downLoadActivityDownloadsWithProgressAndOpensTheInstaller() throws Exception {
        Intent intent = new Intent(app, DownLoadActivity.class).putExtra("url", backend.apiUrl() + "/download/driverapp.apk");
        DownLoadActivity download = Robolectric.buildActivity(DownLoadActivity.class, intent).setup().get();
        // await returns the next started activity, which is the installer once the download
        // finishes. Its type must be the APK MIME type.
        Intent installer = await(() -> shadowOf(download).getNextStartedActivity());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // A byte-for-byte comparison of the served file with the saved one proves the whole body
        // was written.
        assertArrayEquals(Files.readAllBytes(new File(backend.dataDir, "driverapp.apk").toPath()),
                Files.readAllBytes(new File(installer.getData().getPath()).toPath()));
        // The percent label reads 100% only after the last progress update.
        assertEquals("100%", ((TextView) download.findViewById(R.id.tv_progress_percent)).getText().toString());
    }

    @Test
    public void aDownloadThatCannotBeSavedReportsItsFailure() throws Exception {
        // Reads DownloadManager's private savePath field by reflection to find the folder that
        // downloads go to.
        Field savePath = DownloadManager.class.getDeclaredField("savePath");
        savePath.setAccessible(true);
        File folder = new File((String) savePath.get(DownloadManager.getInstance()));
        File[] saved = folder.listFiles();
        // Deletes the files first, since File.delete fails on a folder that is not empty.
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
        folder.delete();
        folder.getParentFile().mkdirs();
        // createNewFile returns false if the path still exists, so this also proves the folder was
        // removed.
        assertTrue(folder.createNewFile());   // a file where the download folder goes
        module.setUrlHost(backend.apiUrl(), backend.msgUrl());
        try {
            Intent intent = new Intent(app, DownLoadActivity.class).putExtra("url", backend.apiUrl() + "/download/driverapp.apk");
            DownLoadActivity download = Robolectric.buildActivity(DownLoadActivity.class, intent).setup().get();
            // Waits for the activity to finish itself after the failure, then checks the toast it
            // left.
            await(download::isFinishing);
            assertEquals("下载失败：文件存储失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Removes the blocking file, so later downloads can create the folder again.
            folder.delete();
        }
    }

    @Test
    public void uploadPostsTheStoredPointsAndCountsARefusal() throws Exception {
        module.setUrlHost(backend.apiUrl(), backend.msgUrl());
        // Sets the driver whose id the stored point and the later query both use.
        module.setLoginInfo("10001", "ORG1", "wangqiang", "Wang Qiang");
        TruckLocationPo point = new TruckLocationPo();
        point.setDriverId("10001");
        point.setTruckId("沪A12345");
        point.setOrderId("WB001");
        point.setLongitude(121.4737);
        point.setLatitude(31.2304);
        point.setSpeed(42.0);
        point.setDirection(90.0);
        point.setGpsTime(System.currentTimeMillis());
        point.setCoordType(1);
        // Stores one point locally for the service to send when its alarm fires.
        new LBSServiceImpl().insert(app, point);
        Robolectric.buildService(GPSSubmitService.class).create();
        // Creating the service schedules its alarm. The shadow lets the test fire the alarm at
        // once instead of waiting.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        PreferenceServiceImpl preferences = new PreferenceServiceImpl(app, "ini");

        // With no session cookie, the server refuses the upload. The refusal counter in the ini
        // preferences goes to 1, and the point stays stored.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());   // no session: refused
        await(() -> preferences.getIntValue("location_empty_times", 0) == 1);
        assertEquals(1, new LBSServiceImpl().getTruckLocations(app, "10001", 300).size());

        // With the cookie set, the next alarm uploads the point. The local table empties and the
        // counter returns to 0.
        module.setCookie(backend.apiUrl(), "JSESSIONID", TOKEN, "/", "127.0.0.1");
        // The index of the first location this upload adds, so rows from earlier tests are not
        // read.
        int stored = backend.locations.size();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        await(() -> new LBSServiceImpl().getTruckLocations(app, "10001", 300).isEmpty());
        assertEquals("121.4737", backend.locations.get(stored).get("longitude"));
        // The stored order id is sent under the name waybillCode.
        assertEquals("WB001", backend.locations.get(stored).get("waybillCode"));
        assertEquals(0, preferences.getIntValue("location_empty_times", 0));
    }

    @Test
    public void theSessionCookieIsPersistedAndSentWithApiRequests() throws Exception {
        module.setUrlHost(backend.apiUrl(), backend.msgUrl());
        // The first request after the second setUrlHost must carry the cookie. The assertion
        // message is that request's text, to show what was sent.
        module.setCookie(backend.apiUrl(), "JSESSIONID", TOKEN, "/", "127.0.0.1");
        int requests = backend.requests.size();
        module.setUrlHost(backend.apiUrl(), backend.msgUrl());   // a fresh cookie store, from the database
        await(() -> backend.requests.size() > requests);
        assertTrue(backend.requests.get(requests), backend.requests.get(requests).contains("JSESSIONID=" + TOKEN));
    }

    @Test
    public void startIMServiceLogsInAndAWrongTokenDoesNot() throws Exception {
        // A refused token still yields a network-status broadcast. The test waits for it before
        // checking that no login broadcast came.
        signIn("not-a-token");
        await(() -> broadcast(NMSConstants.UPDATE_NETSTATUS_ACTION));
        assertFalse(broadcast("com.wl.message.login.action"));
        // The second signIn sends a new start command to the same CoreService controller.
        signIn(TOKEN);
        await(() -> broadcast("com.wl.message.login.action"));
    }

    @Test
    public void setUrlHostHandsTheMessageServerToCoreServiceInItsOwnProcess() throws Exception {
        // With the constant cleared, the message URL can reach MessageManager only through what
        // setUrlHost hands the running CoreService.
        NMSConstants.NODE_MSG_SERVER = null;   // what CoreService's own process knows before it is told
        coreService = Robolectric.buildService(CoreService.class).create();
        module.setUrlHost(backend.apiUrl(), backend.msgUrl());
        await(() -> backend.msgUrl().equals(MessageManager.getInstance().serverUri));
    }

    @Test
    public void pushedChatFromAnUnknownSenderShowsTheSenderNameOnceFetched() throws Exception {
        logIn();
        // The first chat from an unknown sender creates the conversation. Its title becomes the
        // sender's name once the backend answers the sender lookup.
        push("{to:'10001',type:'chat',from:10002,data:'Where are you?'}");
        await(() -> {
            ConversationPo conversation = new ConversationServiceImpl(app).getConversation("10002", "10001", 0);
            return conversation != null && "Li Na".equals(conversation.getTitle());
        });
        push("{to:'10001',type:'chat',from:10002,data:'Call me'}");
        // The next chat's notification ticker has the form name:text, with the fetched name before
        // the colon.
        await(() -> notified("Li Na:Call me"));
    }

    @Test
    public void aPushedOrderIsStoredBroadcastAndNotifiedOnce() throws Exception {
        logIn();
        push("{to:'10001',type:'order',messageId:'order-77',data:{orderId:77}}");
        // The backend's ack list shows the client acknowledged the order message. settle then lets
        // the broadcast and notification land.
        await(() -> backend.getMessageService().acks.contains("order-77"));
        settle();
        assertNotNull(new OrderTaskServiceImpl().queryByMessageId(app, "10001", "order-77"));
        assertEquals(1, count("com.wl.order.received.action"));
        assertTrue(notified("新的运单"));
        // The same messageId pushed again is still acknowledged: lastIndexOf above indexOf means
        // the id appears at least twice. But no second order broadcast follows.
        push("{to:'10001',type:'order',messageId:'order-77',data:{orderId:77}}");
        await(() -> backend.getMessageService().acks.lastIndexOf("order-77") > backend.getMessageService().acks.indexOf("order-77"));
        settle();
        assertEquals(1, count("com.wl.order.received.action"));
    }

    @Test
    public void aNoticeAndATodoReachTheirPlugins() throws Exception {
        logIn();
        push("{to:'10001',type:'notice',data:'Road closed at exit 12'}");
        push("{to:'10001',type:'todo',data:{pendingId:9,title:'Sign the waybill',content:'WB001',actions:[]}}");
        await(() -> broadcast("com.wl.message.refresh.action1001"));
        Intent todo = await(() -> lastBroadcast("com.wl.todo_list.receive.action"));
        assertEquals("Sign the waybill", ((Todo) todo.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void aDroppedConnectionLogsInAgainWhenTheServerIsBack() throws Exception {
        logIn();
        // Stopping the message service drops the socket. The client must report itself logged out
        // before the restart.
        backend.getMessageService().stop();
        await(() -> !MessageManager.getInstance().isLogin());
        // Counts network-status broadcasts, so the reconnect can be shown to add one.
        int refreshes = count(NMSConstants.UPDATE_NETSTATUS_ACTION);
        backend.getMessageService().start();
        // the client reconnects by itself and logs in again with the token it kept
        await(() -> MessageManager.getInstance().isLogin() && backend.getMessageService().isSignedIn("10001"));
        await(() -> count(NMSConstants.UPDATE_NETSTATUS_ACTION) > refreshes);
    }

    @Test
    public void logoutEndsTheMessagingSession() throws Exception {
        logIn();
        module.logout();
        await(() -> !backend.getMessageService().isSignedIn("10001"));
    }

    private void signIn(String token) throws Exception {
        module.setUrlHost(backend.apiUrl(), backend.msgUrl());
        module.setLoginInfo("10001", "ORG1", "wangqiang", "Wang Qiang");
        module.setCookie(backend.apiUrl(), "JSESSIONID", token, "/", "127.0.0.1");
        module.startIMService();
        Intent started = shadowOf(app).getNextStartedService();   // Android starts the service the app asks for
        // Only the first signIn builds the controller. A later call sends a new start command to
        // the same service instance.
        if (coreService == null) {
            coreService = Robolectric.buildService(CoreService.class, started).create();
        }
        // Runs onStartCommand with flags 0 and start id 1, as Android would for a first start.
        coreService.withIntent(started).startCommand(0, 1);
    }

    private void logIn() throws Exception {
        signIn(TOKEN);
        await(() -> broadcast("com.wl.message.login.action") && backend.getMessageService().isSignedIn("10001"));
        // the app is in the background, so messages are notified
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private void push(String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.apiUrl() + "/push").openConnection();
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(json.getBytes("UTF-8"));
        out.close();
        // Fails the test unless the backend accepted the push with HTTP 200.
        assertEquals(200, connection.getResponseCode());
    }

    private boolean broadcast(String action) {
        return lastBroadcast(action) != null;
    }

    private Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : broadcasts()) {
            // Keeps the last match, so the newest broadcast with that action is returned.
            last = action.equals(intent.getAction()) ? intent : last;
        }
        return last;
    }

    /** A copy: the socket's thread adds to Robolectric's list while a test reads it. */
    private Intent[] broadcasts() {
        return shadowOf(app).getBroadcastIntents().toArray(new Intent[0]);
    }

    private int count(String action) {
        int count = 0;
        for (Intent intent : broadcasts()) {
            count += action.equals(intent.getAction()) ? 1 : 0;
        }
        return count;
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        // Only the latest dialog counts. When a dialog of another type was shown after one of this
        // type, the result is null.
        return type.isInstance(ShadowDialog.getLatestDialog()) ? ShadowDialog.getLatestDialog() : null;
    }

    private static int count(Class<? extends Dialog> type) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Counts each shown dialog of the given type.
            count += type.isInstance(dialog) ? 1 : 0;
        }
        return count;
    }

    private boolean notified(String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a null ticker into the text null, so contains never throws.
            if (String.valueOf(notification.tickerText).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the value is there (not null, not false), for at most 15 s. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls every 20 ms: idle runs the queued main-looper tasks, then the supplier is checked.
        // For example, a broadcast that lands after 300 ms is seen on about the sixteenth pass.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            T result = value.get();
            // Null and Boolean.FALSE both mean not yet. Any other value, such as an Intent or
            // true, is returned.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
        }
        fail("timed out");
        return null;
    }

    /** Lets what is under way finish (answers in flight, the main looper). */
    private static void settle() throws InterruptedException {
        // Twenty-five passes of 20 ms give about half a second of idling, with no condition to
        // wait for.
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
