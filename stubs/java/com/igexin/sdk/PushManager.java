// Stand-in for the Getui push SDK (not rebuilt): calls are accepted and logged; pushes reach
// the app only as the broadcasts its PushDemoReceiver handles.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean started;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        started = true;
        Log.i("PushManager", "initialize " + context.getPackageName());
    }

    public void stopService(Context context) {
        started = false;
        Log.i("PushManager", "stopService " + context.getPackageName());
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        Log.i("PushManager", "feedback task=" + taskid + " message=" + messageid + " action=" + actionid);
        return started;
    }
}
