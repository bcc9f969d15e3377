// Small stand-in for Blankj AndroidUtilCode's LogUtils, written for this app (only an AndroidX build is served); only the members the app calls.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final Config CONFIG = new Config();

    public static Config getConfig() { return CONFIG; }

    public static void d(Object... contents) { log(Log.DEBUG, contents); }

    public static void e(Object... contents) { log(Log.ERROR, contents); }

    private static void log(int level, Object... contents) {
        if (!CONFIG.logSwitch) return;
        String cn = new Throwable().getStackTrace()[2].getClassName();
        StringBuilder sb = new StringBuilder();
        for (Object o : contents == null ? new Object[]{null} : contents) sb.append(sb.length() > 0 ? " " : "").append(o);
        Log.println(level, cn.substring(cn.lastIndexOf('.') + 1), sb.toString());
    }

    public static final class Config {
        private boolean logSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }
    }
}
