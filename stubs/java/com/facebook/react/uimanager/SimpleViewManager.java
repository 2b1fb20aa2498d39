// Stand-in for React Native's SimpleViewManager (com.facebook.react.uimanager): a ViewManager
// of a view without children of its own from JavaScript.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
