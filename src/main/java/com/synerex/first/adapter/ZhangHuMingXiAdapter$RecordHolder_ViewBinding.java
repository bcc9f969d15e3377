/*
 * Butter Knife binding for ZhangHuMingXiAdapter.RecordHolder. The constructor stores the row's
 * four TextViews in the holder and sends clicks on three of them (title, money and time) to
 * onViewClicked. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class ZhangHuMingXiAdapter$RecordHolder_ViewBinding implements Unbinder {
  private ZhangHuMingXiAdapter.RecordHolder target;

  private View titleView;

  private View moneyView;

  private View shijianView;

  @UiThread
  public ZhangHuMingXiAdapter$RecordHolder_ViewBinding(final ZhangHuMingXiAdapter.RecordHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method and appears in the exception
    // message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.m_title_text, "field 'mTitleText' and method 'onViewClicked'");
    target.mTitleText = Utils.castView(view, R.id.m_title_text, "field 'mTitleText'", TextView.class);
    this.titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // m_dingdanhao_text has no click binding, so it is only found and cast, and nothing here needs
    // to be undone for it in unbind.
    target.mDingdanhaoText = Utils.findRequiredViewAsType(source, R.id.m_dingdanhao_text, "field 'mDingdanhaoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_money_text, "field 'mMoneyText' and method 'onViewClicked'");
    target.mMoneyText = Utils.castView(view, R.id.m_money_text, "field 'mMoneyText'", TextView.class);
    this.moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shijian_txt, "field 'mShijianTxt' and method 'onViewClicked'");
    target.mShijianTxt = Utils.castView(view, R.id.m_shijian_txt, "field 'mShijianTxt'", TextView.class);
    this.shijianView = view;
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
    ZhangHuMingXiAdapter.RecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mDingdanhaoText = null;
    target.mMoneyText = null;
    target.mShijianTxt = null;

    // The listeners capture target, so each one is removed before its view reference is dropped;
    // left in place, they would keep the holder reachable from the views.
    titleView.setOnClickListener(null);
    titleView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    shijianView.setOnClickListener(null);
    shijianView = null;
  }
}
