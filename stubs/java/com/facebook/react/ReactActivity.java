// Stand-in for React Native's ReactActivity (com.facebook.react). It does the bridge's part for
// whoever hosts the JavaScript side: asks the ReactApplication for its packages, creates their
// native modules and view managers with one ReactApplicationContext, keeps them by getName(),
// calls @ReactMethod methods with JavaScript values and creates views by their JS name with props.
// Events JavaScript modules get (RCTEventEmitter...) go to the listener set on the context.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactActivity extends Activity {
    private static final String TAG = "ReactActivity";
    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
    private ReactApplicationContext reactContext;
    private ThemedReactContext themedContext;
    private FrameLayout rootView;
    private View shownView;
    private ViewManager shownManager;
    private int nextTag = 2;

    protected String getMainComponentName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactContext = new ReactApplicationContext(getApplication());
        reactContext.setCurrentActivity(this);
        themedContext = new ThemedReactContext(reactContext, this);
        rootView = new FrameLayout(this);
        rootView.setId(1);
        setContentView(rootView);
        for (ReactPackage reactPackage : ((ReactApplication) getApplication()).getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                nativeModules.put(module.getName(), module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
                viewManagers.put(manager.getName(), manager);
            }
        }
        Log.d(TAG, "running " + getMainComponentName() + " modules " + nativeModules.keySet()
                + " views " + viewManagers.keySet());
    }

    @Override
    protected void onDestroy() {
        reactContext.setCurrentActivity(null);
        super.onDestroy();
    }

    public ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    public NativeModule getNativeModule(String name) {
        return nativeModules.get(name);
    }

    public ViewManager getViewManager(String name) {
        return viewManagers.get(name);
    }

    /**
     * Calls the @ReactMethod of that name with the JavaScript arguments (String, Number, Boolean,
     * Map, List or null); a Promise parameter gets the given promise. Returns what it returns.
     */
    public Object callNativeMethod(String moduleName, String methodName, List<?> args, Promise promise)
            throws Exception {
        NativeModule module = nativeModules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("no native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || !method.isAnnotationPresent(ReactMethod.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            int next = 0;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == Promise.class) {
                    values[i] = promise;
                } else {
                    values[i] = Arguments.fromJavaScript(next < args.size() ? args.get(next) : null, types[i]);
                    next++;
                }
            }
            try {
                return method.invoke(module, values);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        throw new IllegalArgumentException("no @ReactMethod " + moduleName + "." + methodName);
    }

    /**
     * Creates the view of the manager with that JS name, gives it a view tag (its id), sets the
     * props and shows it in the root view in place of the view shown before, which its manager
     * then drops (onDropViewInstance), as React Native does with an unmounted view.
     */
    public View createView(String viewName, Map<String, Object> props) {
        ViewManager manager = viewManagers.get(viewName);
        if (manager == null) {
            throw new IllegalArgumentException("no view manager " + viewName);
        }
        View view = manager.createView(themedContext);
        view.setId(nextTag++);
        manager.updateProperties(view, props);
        rootView.removeAllViews();
        rootView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (shownView != null) {
            shownManager.onDropViewInstance(shownView);
        }
        shownView = view;
        shownManager = manager;
        return view;
    }
}
