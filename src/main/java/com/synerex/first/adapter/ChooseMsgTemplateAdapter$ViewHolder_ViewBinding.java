/*
 * Binds the five views of a message template row holder. The three buttons share one
 * DebouncingOnClickListener route to onViewClicked, which drops further clicks until it re-enables
 * itself on the next main-thread post. Their views are kept in fields so unbind can remove the
 * listeners as well as null the holder's fields.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class ChooseMsgTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseMsgTemplateAdapter.ViewHolder target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View radioBtnView;

  private View shanchuBtnView;

  private View chaxunBtnView;

  @UiThread
  public ChooseMsgTemplateAdapter$ViewHolder_ViewBinding(final ChooseMsgTemplateAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.m_radio_btn, "field 'mRadioBtn' and method 'onViewClicked'");
    target.mRadioBtn = Utils.castView(view, R.id.m_radio_btn, "field 'mRadioBtn'", RadioButton.class);
    radioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shanchu_btn, "field 'mShanchuBtn' and method 'onViewClicked'");
    target.mShanchuBtn = Utils.castView(view, R.id.m_shanchu_btn, "field 'mShanchuBtn'", ImageView.class);
    shanchuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_chaxun_btn, "field 'mChaxunBtn' and method 'onViewClicked'");
    target.mChaxunBtn = Utils.castView(view, R.id.m_chaxun_btn, "field 'mChaxunBtn'", ImageView.class);
    chaxunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDuanxinMoBanText = Utils.findRequiredViewAsType(source, R.id.m_duanxinMoBan_text, "field 'mDuanxinMoBanText'", TextView.class);
    target.mShenHeZhuangTaiText = Utils.findRequiredViewAsType(source, R.id.m_shenhe_zhuangtai_text, "field 'mShenHeZhuangTaiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMsgTemplateAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioBtn = null;
    target.mShanchuBtn = null;
    target.mChaxunBtn = null;
    target.mDuanxinMoBanText = null;
    target.mShenHeZhuangTaiText = null;

    // Removing the listeners drops their references to the old holder.
    radioBtnView.setOnClickListener(null);
    radioBtnView = null;
    shanchuBtnView.setOnClickListener(null);
    shanchuBtnView = null;
    chaxunBtnView.setOnClickListener(null);
    chaxunBtnView = null;
  }
}
