/*
 * Binds the three text fields and the button of a MembershipRankAdapter.MembershipRankHolder to
 * views under a row, and sends the button's clicks to the holder's onViewClicked. unbind nulls
 * those fields, detaches the click listener and can be called only once.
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

public class MembershipRankAdapter$MembershipRankHolder_ViewBinding implements Unbinder {
  private MembershipRankAdapter.MembershipRankHolder target;

  private View shanchuView;

  @UiThread
  public MembershipRankAdapter$MembershipRankHolder_ViewBinding(MembershipRankAdapter.MembershipRankHolder target,
      View source) {
    this.target = target;

    target.mDengjiMingchengText = Utils.findRequiredViewAsType(source, R.id.m_dengji_mingcheng_text, "field 'mDengjiMingchengText'", TextView.class);
    target.mDengjiText = Utils.findRequiredViewAsType(source, R.id.m_dengji_text, "field 'mDengjiText'", TextView.class);
    target.mDengjiJinEText = Utils.findRequiredViewAsType(source, R.id.m_dengji_jin_e_text, "field 'mDengjiJinEText'", TextView.class);
    // One lookup serves both the field and the click handler; the view is also kept in shanchuView
    // so unbind can detach its listener after the field is nulled.
    View view = Utils.findRequiredView(source, R.id.m_shanchu_btn, "field 'mShanchuBtn' and method 'onViewClicked'");
    target.mShanchuBtn = Utils.castView(view, R.id.m_shanchu_btn, "field 'mShanchuBtn'", TextView.class);
    shanchuView = view;
    // Each click that DebouncingOnClickListener lets through is forwarded to the holder's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipRankAdapter.MembershipRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDengjiMingchengText = null;
    target.mDengjiText = null;
    target.mDengjiJinEText = null;
    target.mShanchuBtn = null;

    // Detaching the listener keeps the view from calling into a holder whose fields are already
    // null.
    shanchuView.setOnClickListener(null);
    shanchuView = null;
  }
}
