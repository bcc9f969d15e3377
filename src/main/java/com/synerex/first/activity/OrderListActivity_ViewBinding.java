/*
 * Binds the search field, title bar, tab strip and pager of an OrderListActivity from its layout,
 * and clears those four fields again on unbind. Each lookup throws if its id is absent or the view
 * has another type.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards.
   */
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.m_search_txt, "field 'mSearchTxt'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.educationTab = Utils.findRequiredViewAsType(source, R.id.education_tab, "field 'educationTab'", SlidingTabLayout.class);
    target.productManagementVp = Utils.findRequiredViewAsType(source, R.id.product_management_vp, "field 'productManagementVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Any unbind after the first throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code touching them afterwards gets null.
    target.mSearchTxt = null;
    target.titleBar = null;
    target.educationTab = null;
    target.productManagementVp = null;
  }
}
