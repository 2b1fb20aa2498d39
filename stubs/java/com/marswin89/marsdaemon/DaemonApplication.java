// Stand-in for MarsDaemon's DaemonApplication (com.marswin89.marsdaemon). On a phone it keeps two
// processes watching each other; here, when it attaches its base context, it reads the
// configurations and calls the listener when the running process is the persistent or the
// assistant one (nothing in the main process).
package com.marswin89.marsdaemon;

import android.app.Application;
import android.content.Context;

public abstract class DaemonApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        attachBaseContextByDaemon(base);
        DaemonConfigurations configurations = getDaemonConfigurations();
        if (configurations == null || configurations.listener == null) {
            return;
        }
        String processName = getProcessName();
        if (configurations.persistentConfig != null && configurations.persistentConfig.processName.equals(processName)) {
            configurations.listener.onPersistentStart(base);
        } else if (configurations.assistantConfig != null && configurations.assistantConfig.processName.equals(processName)) {
            configurations.listener.onDaemonAssistantStart(base);
        }
    }

    public void attachBaseContextByDaemon(Context base) {
    }

    protected abstract DaemonConfigurations getDaemonConfigurations();
}
