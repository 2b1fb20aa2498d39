// Stand-in for React Native's ReactApplicationContext (com.facebook.react.bridge): the
// ReactContext over the application that native modules and view managers are made with.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
