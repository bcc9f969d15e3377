/*
 * Binds the title bar, tab strip, pager and floating button of a ProductManagementActivity and
 * releases them in unbind. Every view is required: a missing id or a mismatched widget class makes
 * the constructor throw with the quoted field name.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ProductManagementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a repeated call is caught.
   */
  private ProductManagementActivity target;

  @UiThread
  public ProductManagementActivity_ViewBinding(ProductManagementActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.educationTab = Utils.findRequiredViewAsType(source, R.id.education_tab, "field 'educationTab'", SlidingTabLayout.class);
    target.productManagementVp = Utils.findRequiredViewAsType(source, R.id.product_management_vp, "field 'productManagementVp'", ViewPager.class);
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.floatbutton, "field 'floatButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagementActivity target = this.target;
    // Thrown on any unbind after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fields read null, including floatButton, whose click stream is tied to the
    // activity lifecycle rather than to this binding.
    target.titleBar = null;
    target.educationTab = null;
    target.productManagementVp = null;
    target.floatButton = null;
  }
}
