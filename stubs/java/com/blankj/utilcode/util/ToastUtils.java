// Small stand-in for Blankj AndroidUtilCode's ToastUtils, written for this app (only an AndroidX build is served); only the members the app calls.
package com.blankj.utilcode.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final int COLOR_DEFAULT = 0xFEFFFFFF;
    private static int bgColor = COLOR_DEFAULT, msgColor = COLOR_DEFAULT;
    private static Toast toast;

    public static void setBgColor(int color) { bgColor = color; }

    public static void setMsgColor(int color) { msgColor = color; }

    public static void showShort(CharSequence text) { show(text, Toast.LENGTH_SHORT); }

    public static void showLong(CharSequence text) { show(text, Toast.LENGTH_LONG); }

    public static void showShort(@StringRes int resId) { show(Utils.getApp().getString(resId), Toast.LENGTH_SHORT); }

    private static void show(final CharSequence text, final int duration) {
        Runnable r = () -> {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration);
            View v = toast.getView();
            if (v != null && bgColor != COLOR_DEFAULT) {
                if (v.getBackground() != null) v.getBackground().setColorFilter(new PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN));
                else v.setBackgroundColor(bgColor);
            }
            TextView tv = v == null ? null : v.findViewById(android.R.id.message);
            if (tv != null && msgColor != COLOR_DEFAULT) tv.setTextColor(msgColor);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
