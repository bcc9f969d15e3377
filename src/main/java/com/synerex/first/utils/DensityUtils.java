/*
 * Converts density-independent pixels to physical pixels using the screen density.
 */
package com.synerex.first.utils;

import android.content.Context;

public class DensityUtils {
    /**
     * density，屏幕密度（0.75 / 1.0 / 1.5 / 2.0）
     * 获取方式：DisplayMetrics metrics = new DisplayMetrics();
     * windowManager.getDefaultDisplay().getMetrics(metrics);
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
