/*
 * Connects a ShouRuShuJuAdapter.ViewHolder3 to its tip row. It fills its single text field by id
 * on construction and clears it on unbind; a second unbind throws.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class ShouRuShuJuAdapter$ViewHolder3_ViewBinding implements Unbinder {
  private ShouRuShuJuAdapter.ViewHolder3 target;

  @UiThread
  public ShouRuShuJuAdapter$ViewHolder3_ViewBinding(ShouRuShuJuAdapter.ViewHolder3 target,
      View source) {
    this.target = target;

    target.mTipText = Utils.findRequiredViewAsType(source, R.id.m_tip_text, "field 'mTipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouRuShuJuAdapter.ViewHolder3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipText = null;
  }
}
