// Stand-in for the Tencent IM demo module / TUIKit (no IM service here): only the members this app calls.
package com.tencent.qcloud.tim.demo.login;

import android.util.Log;

/** IM login and logout only log: there is no IM service here. */
public class TimLoginUtil {
    private static final String TAG = "TimLoginUtil";

    public static void onCreate(String account, String key) {
        Log.i(TAG, "IM stand-in: login " + account);
    }

    public static void logoutIM() {
        Log.i(TAG, "IM stand-in: logout");
    }
}
