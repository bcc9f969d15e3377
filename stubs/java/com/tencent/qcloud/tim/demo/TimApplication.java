// Stand-in for the Tencent IM demo module / TUIKit (no IM service here): only the members this app calls.
package com.tencent.qcloud.tim.demo;

import android.content.Context;
import android.util.Log;

/** Holds the application context for the IM screens; no IM SDK is started. */
public class TimApplication {
    private static Context sInstance;

    public static void onCreate(Context context) {
        sInstance = context.getApplicationContext();
        Log.i("TimApplication", "IM stand-in: no IM SDK initialised");
    }

    public static Context instance() {
        return sInstance;
    }
}
