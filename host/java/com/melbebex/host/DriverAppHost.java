package com.melbebex.host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.melbebex.backend.StubBackend;
import com.melbebex.driverapp.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host of the app here: does what Android and React Native do for it, and no more. Robolectric
 * is Android: it creates MainApplication and MainActivity from the manifest; the React Native
 * stand-in builds the packages' modules and view managers. Standard input is the JavaScript side,
 * one call a line:
 *   Module.method arg …          a @ReactMethod (strings, numbers, true/false, JSON maps and arrays)
 *   view JsName {props}           creates that view with its props and shows it
 *   props {props}                 sets props on the view shown last, as a re-render does
 *   fix LAT LNG                   a device GPS fix
 *   wait SECONDS                  lets time pass: clock, alarms, handlers, started services
 *   screen FILE.png               saves the top window (a popup or dialog alone)
 *   tap X Y, drag X1 Y1 X2 Y2     a finger on the top window, at pixels of what screen saves
 *   back, home                    the Back and Home keys
 * It prints the broadcasts the app sends, the notifications it posts, the toasts it shows and the view events it emits.
 * Started with the stand-in backend by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriverAppHost {
    private final Map<Class<?>, Service> services = new HashMap<>();
    private final Set<Notification> notified = new HashSet<>();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** when each alarm is due, in the time that "wait" has let pass */
    private final Map<ShadowAlarmManager.ScheduledAlarm, Long> alarmsDue = new HashMap<>();
    private int broadcastsSeen;
    private int toastsSeen;
    /** how far "wait" has moved the clock; the wall clock itself runs on */
    private long waited;
    private Application app;
    private ReactActivity activity;
    private View shownView;
    private String shownViewName;

    public static void main(String[] args) throws Exception {
        StubBackend.startOnce();
        boolean ok = new JUnitCore().run(Request.method(DriverAppHost.class, "run")).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activities.add(Robolectric.buildActivity(MainActivity.class).setup());
        activity = (ReactActivity) activities.get(0).get();
        ((ReactContext) activity.getReactApplicationContext()).setJSModuleListener(new ReactContext.JSModuleListener() {
            @Override
            public void onJSModuleCall(String module, String method, Object[] args) {
                List<Object> values = new ArrayList<>();
                for (Object arg : args) {
                    values.add(js(arg));
                }
                System.out.println("event: " + module + "." + method + " " + JSON.toJSONString(values));
            }
        });
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.println("ready");
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                command(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            settle();
        }
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "fix":
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(words[1]));
                location.setLongitude(Double.parseDouble(words[2]));
                location.setTime(System.currentTimeMillis());
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
                return;
            case "wait":
                ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
                for (int s = Integer.parseInt(words[1]); s > 0; s--) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    waited += 1000;
                    noteAlarms();
                    ShadowAlarmManager.ScheduledAlarm alarm;
                    while ((alarm = alarms.peekNextScheduledAlarm()) != null) {
                        for (ShadowAlarmManager.ScheduledAlarm next : alarms.getScheduledAlarms()) {
                            alarm = alarmsDue.get(next) < alarmsDue.get(alarm) ? next : alarm;
                        }
                        if (alarmsDue.get(alarm) > waited) {
                            break;
                        }
                        long due = alarmsDue.remove(alarm);
                        alarms.fireAlarm(alarm);
                        // a repeating alarm comes back as a new one, its interval later
                        for (ShadowAlarmManager.ScheduledAlarm next : alarms.getScheduledAlarms()) {
                            if (!alarmsDue.containsKey(next) && next.operation == alarm.operation) {
                                alarmsDue.put(next, due + next.getIntervalMs());
                            }
                        }
                        noteAlarms();
                    }
                    settle();
                }
                return;
            case "screen":
                View top = topWindow();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(top.getWidth(), 1), Math.max(top.getHeight(), 1), Bitmap.Config.ARGB_8888);
                top.draw(new Canvas(bitmap));
                FileOutputStream out = new FileOutputStream(words[1]);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                System.out.println("saved " + words[1] + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
                return;
            case "view":
                Map<String, Object> props = words.length > 2 ? JSON.parseObject(words[2]) : new HashMap<String, Object>();
                shownView = activity.createView(words[1], props);
                shownViewName = words[1];
                return;
            case "props":
                activity.getViewManager(shownViewName).updateProperties(shownView, JSON.parseObject(line.substring(5).trim()));
                return;
            case "tap":
                float x = Float.parseFloat(words[1]), y = Float.parseFloat(words[2].split("\\s+")[0]);
                touch(x, y, x, y);
                return;
            case "drag":
                String[] to = words[2].split("\\s+");
                touch(Float.parseFloat(words[1]), Float.parseFloat(to[0]), Float.parseFloat(to[1]), Float.parseFloat(to[2]));
                return;
            case "back":
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    topWindow().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, KeyEvent.KEYCODE_BACK, 0));
                }
                return;
            case "home":
                activities.get(activities.size() - 1).pause().stop();
                ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
                process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
                return;
            default:
                int dot = words[0].indexOf('.');
                String rest = line.substring(words[0].length()).trim();
                Object result = activity.callNativeMethod(words[0].substring(0, dot), words[0].substring(dot + 1),
                        arguments(rest), new Promise() {
                            @Override
                            public void resolve(Object value) {
                                System.out.println("resolve: " + JSON.toJSONString(js(value)));
                            }

                            @Override
                            public void reject(String code, String message) {
                                System.out.println("reject: " + code + " " + message);
                            }
                        });
                if (result != null) {
                    System.out.println("returned: " + JSON.toJSONString(result));
                }
        }
    }

    /** The dialog that shows on top: the top activity's, or one of no activity. */
    private Dialog showingDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && ofTopActivity(dialog.getContext())) {
                return dialog;
            }
        }
        return null;
    }

    /** Whether a window of this context shows over the top activity: it is that activity's, or no activity's. */
    private boolean ofTopActivity(Context owner) {
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return !(owner instanceof Activity) || owner == topActivity();
    }

    private Activity topActivity() {
        return activities.get(activities.size() - 1).get();
    }

    /** The top window's view, as screen saves it and a finger and the keys reach it: a showing popup, else the showing dialog, else the top activity. */
    private View topWindow() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        Dialog dialog = showingDialog();
        View screen = topActivity().getWindow().getDecorView();
        View top = popup != null && popup.isShowing() && ofTopActivity(popup.getContentView().getContext()) ? popup.getContentView().getRootView()
                : dialog != null ? dialog.getWindow().getDecorView() : screen;
        if (top == screen) {
            return screen;
        }
        // a window over the activity as a phone sizes it: as wide (else the screen's width) and as high as it asks, within the screen
        WindowManager.LayoutParams asked = (WindowManager.LayoutParams) top.getLayoutParams();
        top.measure(View.MeasureSpec.makeMeasureSpec(asked.width > 0 ? Math.min(asked.width, screen.getWidth()) : screen.getWidth(), View.MeasureSpec.EXACTLY),
                asked.height > 0 ? View.MeasureSpec.makeMeasureSpec(Math.min(asked.height, screen.getHeight()), View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(screen.getHeight(), asked.height == WindowManager.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
        return top;
    }

    /** A finger on the top window: down at the first point, a few moves to the second when it differs, up there. */
    private void touch(float x1, float y1, float x2, float y2) {
        View target = topWindow();
        int moves = x1 == x2 && y1 == y2 ? 0 : 5;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= moves + 1; i++) {
            if (i > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // a finger takes its time, as long as a tap
            }
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= moves ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            float part = moves == 0 ? 0 : Math.min(i, moves) / (float) moves;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x1 + (x2 - x1) * part, y1 + (y2 - y1) * part, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            target.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Notes when the alarms the app set since are due, in the time that "wait" lets pass. */
    private void noteAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        alarmsDue.keySet().retainAll(scheduled);
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            if (!alarmsDue.containsKey(alarm)) {
                boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
                alarmsDue.put(alarm, waited + alarm.getTriggerAtMs() - (wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime()));
            }
        }
    }

    /** JavaScript values from the rest of a call line: JSON where it parses, a plain word otherwise. */
    private static List<Object> arguments(String rest) {
        List<Object> args = new ArrayList<>();
        int i = 0;
        while (i < rest.length()) {
            char c = rest.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            int end = i;
            if (c == '{' || c == '[' || c == '"') {
                int depth = 0;
                boolean quoted = false;
                do {
                    char d = rest.charAt(end++);
                    if (d == '"' && (end < 2 || rest.charAt(end - 2) != '\\')) {
                        quoted = !quoted;
                    } else if (!quoted && (d == '{' || d == '[')) {
                        depth++;
                    } else if (!quoted && (d == '}' || d == ']')) {
                        depth--;
                    }
                } while (end < rest.length() && (quoted || depth > 0));
            } else {
                while (end < rest.length() && !Character.isWhitespace(rest.charAt(end))) {
                    end++;
                }
            }
            String token = rest.substring(i, end);
            Object value;
            try {
                value = JSON.parse(token);
            } catch (Exception e) {
                value = token;
            }
            args.add(value instanceof String || value instanceof Boolean || value instanceof Number
                    || value == null || value instanceof Map || value instanceof List ? value : token);
            i = end;
        }
        return args;
    }

    /** Runs what is due, starts the services and activities the app started, prints what it sent. */
    private void settle() throws Exception {
        for (int round = 0; round < 5; round++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowApplication shadowApp = shadowOf(app);
            Intent intent;
            while ((intent = shadowApp.getNextStartedService()) != null) {
                startService(intent);
            }
            while ((intent = shadowApp.getNextStoppedService()) != null) {
                ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
                Service service = info == null ? null : services.remove(Class.forName(info.serviceInfo.name));
                if (service != null) {
                    service.onDestroy();
                }
            }
            while ((intent = shadowApp.getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    activities.get(activities.size() - 1).windowFocusChanged(false);
                    activities.add(Robolectric.buildActivity(cls, intent).setup());
                    System.out.println("activity: " + intent.getComponent().getShortClassName());
                } else {
                    System.out.println("activity: " + intent + " " + intent.getData());
                }
            }
            if (activities.size() > 1 && topActivity().isFinishing()) {
                System.out.println("activity finished: " + topActivity().getLocalClassName());
                activities.remove(activities.size() - 1).pause().stop().destroy();
            }
            // as on a phone, the top activity's window has focus while no dialog shows over it
            boolean focus = showingDialog() == null;
            if (topActivity().hasWindowFocus() != focus) {
                activities.get(activities.size() - 1).windowFocusChanged(focus);
            }
            List<Intent> broadcasts = shadowApp.getBroadcastIntents();
            for (; broadcastsSeen < broadcasts.size(); broadcastsSeen++) {
                Intent sent = broadcasts.get(broadcastsSeen);
                System.out.println("broadcast: " + sent.getAction() + " " + extras(sent.getExtras()));
            }
            List<Toast> toasts = shadowApp.getShownToasts();
            for (; toastsSeen < toasts.size(); toastsSeen++) {
                System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
            }
            for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                if (notified.add(notification)) {
                    System.out.println("notification: " + notification.tickerText + " " + extras(notification.extras));
                }
            }
        }
        noteAlarms();
    }

    private void startService(Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            System.out.println("no service for " + intent);
            return;
        }
        Class<? extends Service> cls = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        Service service = services.get(cls);
        if (service == null) {
            service = Robolectric.buildService(cls, intent).create().get();
            services.put(cls, service);
            System.out.println("service: " + cls.getSimpleName());
        }
        service.onStartCommand(intent, 0, services.size());
    }

    /** What a JavaScript value made on the Java side reads as. */
    private static Object js(Object value) {
        return value instanceof ReadableMap ? ((ReadableMap) value).toHashMap()
                : value instanceof ReadableArray ? ((ReadableArray) value).toArrayList() : value;
    }

    private static String extras(Bundle bundle) {
        if (bundle == null) {
            return "{}";
        }
        Map<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, value instanceof CharSequence ? value.toString() : value);
        }
        return JSON.toJSONString(map);
    }
}
