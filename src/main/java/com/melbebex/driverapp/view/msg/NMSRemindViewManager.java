/*
 * Registers NMSRemindListView with React Native under the name RCTRemindListView; each instance
 * the framework asks for is logged and built with the themed React context.
 */
package com.melbebex.driverapp.view.msg;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.melbebex.nms.view.NMSRemindListView;
import com.melbebex.rock.utils.Logs;

public class NMSRemindViewManager extends SimpleViewManager<NMSRemindListView> {
    @Override
    public String getName() {
        // JavaScript refers to this view by this exact name.
        return "RCTRemindListView";
    }

    // 创建原生 view
    @Override
    protected NMSRemindListView createViewInstance(ThemedReactContext reactContext) {
        Logs.d("NMSRemindViewManager", "NMSRemindListView");
        return new NMSRemindListView(reactContext);
    }

}
