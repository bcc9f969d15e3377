// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    protected int mDrawableSize;

    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Size in dp of the footer's arrow/progress drawable (kept in px). */
    public ClassicsFooter setDrawableSize(float dp) {
        mDrawableSize = Math.round(dp * getResources().getDisplayMetrics().density);
        return this;
    }
}
