/*
 * Binds the title bar, tab layout and pager of ZhangHuMingXiActivity from its layout, and clears
 * them again. The constructor looks up each field by resource id and type. unbind nulls those
 * fields and the stored target, so any later unbind call throws.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ZhangHuMingXiActivity_ViewBinding implements Unbinder {

    private ZhangHuMingXiActivity target;

    @UiThread
    public ZhangHuMingXiActivity_ViewBinding(ZhangHuMingXiActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes findRequiredViewAsType fail here during
        // binding rather than later when initView uses the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhangHuMingXiActivity target = this.target;
        // target is null only after an earlier unbind, so a second call fails loudly instead of
        // quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
