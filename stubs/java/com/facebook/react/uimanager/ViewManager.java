// Stand-in for React Native's ViewManager (com.facebook.react.uimanager): makes the native view
// JavaScript names by getName() and sets its props through the @ReactProp setters.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    /** Called once the view is removed for good, for the manager to release what it holds. */
    public void onDropViewInstance(T view) {
    }

    public void updateProperties(T view, Map<String, Object> props) {
        for (Map.Entry<String, Object> prop : props.entrySet()) {
            Method setter = null;
            for (Method method : getClass().getMethods()) {
                ReactProp reactProp = method.getAnnotation(ReactProp.class);
                if (reactProp != null && reactProp.name().equals(prop.getKey())) {
                    setter = method;
                }
            }
            if (setter == null) {
                throw new IllegalArgumentException(getName() + " has no prop " + prop.getKey());
            }
            try {
                setter.invoke(this, view, Arguments.fromJavaScript(prop.getValue(), setter.getParameterTypes()[1]));
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                        : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
