// Small stand-in for Blankj AndroidUtilCode's ActivityUtils, written for this app (only an AndroidX build is served); only the members the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    public static void finishAllActivities() {
        List<Activity> list = new ArrayList<>(Utils.ACTIVITIES);
        for (int i = list.size() - 1; i >= 0; i--) list.get(i).finish();
    }
}
