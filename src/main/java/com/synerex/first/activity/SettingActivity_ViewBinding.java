/*
 * Connects SettingActivity's annotated fields and its click handler to views in an inflated
 * layout, and undoes that on unbind. The constructor looks up each id and fails with the quoted
 * field description when a view is missing or has another type. It keeps the four clickable views
 * so unbind can detach their listeners. Every listener forwards to the same onViewClicked, which
 * switches on the view id.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * This field and the three below it are kept only so unbind can remove the listeners it set.
   */
  private View gengHuanShouJiHaoView;

  private View shouKuanYunYinSheZhiView;

  private View aboutAppView;

  private View logoutBtnView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_gengHuanShouJiHao, "field 'mGengHuanShouJiHao' and method 'onViewClicked'");
    target.mGengHuanShouJiHao = Utils.castView(view, R.id.m_gengHuanShouJiHao, "field 'mGengHuanShouJiHao'", RelativeLayout.class);
    gengHuanShouJiHaoView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable post
    // runs after an earlier click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shouKuanYunYinSheZhi, "field 'mShouKuanYunYinSheZhi' and method 'onViewClicked'");
    target.mShouKuanYunYinSheZhi = Utils.castView(view, R.id.m_shouKuanYunYinSheZhi, "field 'mShouKuanYunYinSheZhi'", RelativeLayout.class);
    shouKuanYunYinSheZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; its clicks are handled by RxView in SettingActivity.initListener, not
    // by onViewClicked.
    target.mBanBenText = Utils.findRequiredViewAsType(source, R.id.m_banBen_text, "field 'mBanBenText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_about_app, "field 'mAboutApp' and method 'onViewClicked'");
    target.mAboutApp = Utils.castView(view, R.id.m_about_app, "field 'mAboutApp'", RelativeLayout.class);
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_logout_btn, "field 'mLogoutBtn' and method 'onViewClicked'");
    target.mLogoutBtn = Utils.castView(view, R.id.m_logout_btn, "field 'mLogoutBtn'", TextView.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target before the other work makes a second unbind throw instead of dereferencing
    // views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mGengHuanShouJiHao = null;
    target.mShouKuanYunYinSheZhi = null;
    target.mBanBenText = null;
    target.mAboutApp = null;
    target.mLogoutBtn = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // back into it.
    gengHuanShouJiHaoView.setOnClickListener(null);
    gengHuanShouJiHaoView = null;
    shouKuanYunYinSheZhiView.setOnClickListener(null);
    shouKuanYunYinSheZhiView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
