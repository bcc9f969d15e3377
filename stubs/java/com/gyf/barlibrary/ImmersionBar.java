// Small stand-in for gyf ImmersionBar 2.x, written for this app (not served for android.support); only the members the app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private Integer navigationBarColor;
    private boolean darkFont;
    private View statusBarView;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) { return new ImmersionBar(activity); }

    public static ImmersionBar with(Fragment fragment) { return new ImmersionBar(fragment.getActivity()); }

    public ImmersionBar statusBarColor(@ColorRes int color) {
        statusBarColor = ContextCompat.getColor(activity, color);
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int color) {
        navigationBarColor = ContextCompat.getColor(activity, color);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) { return statusBarDarkFont(isDarkFont, 0f); }

    /**
     * statusAlpha is ignored here, whereas the real ImmersionBar applies it to the status bar on
     * devices that cannot show dark status-bar text.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    /**
     * Does nothing in this stub, whereas the real keyboardEnable adjusts the window so the soft
     * keyboard does not cover input fields in an immersive layout.
     */
    public ImmersionBar keyboardEnable(boolean enable) { return this; }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(statusBarColor);
        if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
        if (statusBarView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            lp.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            statusBarView.setLayoutParams(lp);
        }
    }

    /**
     * Empty here because with() keeps no instance in this stub, whereas ImmersionBar 2.x keeps one
     * per activity and destroy releases it.
     */
    public void destroy() {
    }
}
