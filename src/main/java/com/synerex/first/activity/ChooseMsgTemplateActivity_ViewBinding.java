/*
 * Connects ChooseMsgTemplateActivity's seven annotated fields to views found under the given root
 * view. It also forwards clicks on six of them to the activity's onViewClicked through debouncing
 * listeners. The six clickable views are also held in fields of their own, so unbind can detach
 * their listeners after the activity's fields have been cleared. The constructor must run before
 * the activity touches its views, and unbind may run only once.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ChooseMsgTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already released.
   */
  private ChooseMsgTemplateActivity target;

  /**
   * Kept separately from the activity's fields so unbind can still reach these views to remove
   * their click listeners.
   */
  private View haiweitianjiaView;
  private View tianJiaDuanXinMoBan1View;
  private View recyclerViewView;
  private View fasongXiaoxiView;
  private View tianJiaDuanXinMoBan2View;
  private View duanxinMobanContainerView;

  @UiThread
  public ChooseMsgTemplateActivity_ViewBinding(ChooseMsgTemplateActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or has the wrong type; the
    // title bar only gets a field and no click handler.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    // Found and cast in two steps because the same view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.m_haiweitianjia, "field 'mHaiweitianjia' and method 'onViewClicked'");
    target.mHaiweitianjia = Utils.castView(view, R.id.m_haiweitianjia, "field 'mHaiweitianjia'", TextView.class);
    haiweitianjiaView = view;
    // The debouncing listener drops a click that follows too closely on another before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tianJiaDuanXinMoBan_1_btn, "field 'mTianJiaDuanXinMoBan1Btn' and method 'onViewClicked'");
    target.mTianJiaDuanXinMoBan1Btn = Utils.castView(view, R.id.m_tianJiaDuanXinMoBan_1_btn, "field 'mTianJiaDuanXinMoBan1Btn'", TextView.class);
    tianJiaDuanXinMoBan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list view gets a click listener too, though onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.m_recycler_view, "field 'mRecyclerView' and method 'onViewClicked'");
    target.mRecyclerView = Utils.castView(view, R.id.m_recycler_view, "field 'mRecyclerView'", EasyRecyclerView.class);
    recyclerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_fasongXiaoxi_btn, "field 'mFasongXiaoxiBtn' and method 'onViewClicked'");
    target.mFasongXiaoxiBtn = Utils.castView(view, R.id.m_fasongXiaoxi_btn, "field 'mFasongXiaoxiBtn'", TextView.class);
    fasongXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tianJiaDuanXinMoBan_2_btn, "field 'mTianJiaDuanXinMoBan2Btn' and method 'onViewClicked'");
    target.mTianJiaDuanXinMoBan2Btn = Utils.castView(view, R.id.m_tianJiaDuanXinMoBan_2_btn, "field 'mTianJiaDuanXinMoBan2Btn'", TextView.class);
    tianJiaDuanXinMoBan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same for the container: clicks reach onViewClicked and match no case there.
    view = Utils.findRequiredView(source, R.id.m_duanxinMoban_container, "field 'mDuanxinMobanContainer' and method 'onViewClicked'");
    target.mDuanxinMobanContainer = Utils.castView(view, R.id.m_duanxinMoban_container, "field 'mDuanxinMobanContainer'", RelativeLayout.class);
    duanxinMobanContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMsgTemplateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.titleBar = null;
    target.mHaiweitianjia = null;
    target.mTianJiaDuanXinMoBan1Btn = null;
    target.mRecyclerView = null;
    target.mFasongXiaoxiBtn = null;
    target.mTianJiaDuanXinMoBan2Btn = null;
    target.mDuanxinMobanContainer = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    haiweitianjiaView.setOnClickListener(null);
    haiweitianjiaView = null;
    tianJiaDuanXinMoBan1View.setOnClickListener(null);
    tianJiaDuanXinMoBan1View = null;
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    fasongXiaoxiView.setOnClickListener(null);
    fasongXiaoxiView = null;
    tianJiaDuanXinMoBan2View.setOnClickListener(null);
    tianJiaDuanXinMoBan2View = null;
    duanxinMobanContainerView.setOnClickListener(null);
    duanxinMobanContainerView = null;
  }
}
