// Stand-in for the Umeng analytics SDK (com.umeng.analytics), not served: only the members this app calls.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** No analytics service is rebuilt: page sessions (onResume .. onPause) are logged. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static EScenarioType scenario = EScenarioType.E_UM_NORMAL;

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        scenario = type;
    }

    public static void onResume(Context context) {
        Log.d(TAG, "session resumed (" + scenario + ")");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "session paused (" + scenario + ")");
    }
}
