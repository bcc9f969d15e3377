/*
 * Binds six views of a ZhangHuActivity by id and wires clicks on four of them to its
 * onViewClicked. Those four are kept in private fields so unbind can remove their listeners. The
 * constructor runs on the UI thread and throws if an id is missing or has the wrong type. unbind
 * nulls the activity's fields and detaches the listeners, and it throws if called a second time.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ZhangHuActivity_ViewBinding implements Unbinder {
  private ZhangHuActivity target;

  /**
   * Each of these four fields is kept only so unbind can clear that view's listener.
   */
  private View zhanghuYuETextView;

  private View tixianContainerView;

  private View tixianJiluContainerView;

  private View yuEMingXiContainerView;

  @UiThread
  public ZhangHuActivity_ViewBinding(final ZhangHuActivity target, View source) {
    this.target = target;

    View view;
    // statusBarView stays a plain View, so no cast or type check is made for it.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    // The view is found once, cast into the typed field and given a listener. The string only
    // names the field and method in any lookup error.
    view = Utils.findRequiredView(source, R.id.m_zhanghu_yu_e_text, "field 'mZhanghuYuEText' and method 'onViewClicked'");
    target.mZhanghuYuEText = Utils.castView(view, R.id.m_zhanghu_yu_e_text, "field 'mZhanghuYuEText'", TextView.class);
    zhanghuYuETextView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tixian_container, "field 'mTixianContainer' and method 'onViewClicked'");
    target.mTixianContainer = Utils.castView(view, R.id.m_tixian_container, "field 'mTixianContainer'", RelativeLayout.class);
    tixianContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tixianJilu_container, "field 'mTixianJiluContainer' and method 'onViewClicked'");
    target.mTixianJiluContainer = Utils.castView(view, R.id.m_tixianJilu_container, "field 'mTixianJiluContainer'", RelativeLayout.class);
    tixianJiluContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yu_e_ming_xi_container, "field 'mYuEMingXiContainer' and method 'onViewClicked'");
    target.mYuEMingXiContainer = Utils.castView(view, R.id.m_yu_e_ming_xi_container, "field 'mYuEMingXiContainer'", RelativeLayout.class);
    yuEMingXiContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhangHuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so a second unbind fails fast with IllegalStateException.
    this.target = null;

    target.statusBarView = null;
    target.titleBar = null;
    target.mZhanghuYuEText = null;
    target.mTixianContainer = null;
    target.mTixianJiluContainer = null;
    target.mYuEMingXiContainer = null;

    // Each listener holds the activity, so detaching it stops clicks from reaching the activity
    // after unbind.
    zhanghuYuETextView.setOnClickListener(null);
    zhanghuYuETextView = null;
    tixianContainerView.setOnClickListener(null);
    tixianContainerView = null;
    tixianJiluContainerView.setOnClickListener(null);
    tixianJiluContainerView = null;
    yuEMingXiContainerView.setOnClickListener(null);
    yuEMingXiContainerView = null;
  }
}
