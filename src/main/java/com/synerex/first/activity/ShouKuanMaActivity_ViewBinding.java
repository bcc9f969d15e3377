/*
 * Looks up the title bar, tab layout and pager by id in the inflated layout and assigns them to
 * ShouKuanMaActivity's fields. It fails with the quoted field description when a view is missing
 * or has another type. unbind sets the fields and the target to null.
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

public class ShouKuanMaActivity_ViewBinding implements Unbinder {
  private ShouKuanMaActivity target;

  @UiThread
  public ShouKuanMaActivity_ViewBinding(ShouKuanMaActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.educationTab = Utils.findRequiredViewAsType(source, R.id.education_tab, "field 'educationTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouKuanMaActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.educationTab = null;
    target.mViewPager = null;
  }
}
