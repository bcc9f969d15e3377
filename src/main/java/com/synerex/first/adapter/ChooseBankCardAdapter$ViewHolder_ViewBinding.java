/*
 * Finds the three views of a bank card row holder by id and stores them in its fields;
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls those
 * fields, and a second call throws IllegalStateException because target is already cleared.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class ChooseBankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseBankCardAdapter.ViewHolder target;

  @UiThread
  public ChooseBankCardAdapter$ViewHolder_ViewBinding(ChooseBankCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mZhihangText = Utils.findRequiredViewAsType(source, R.id.m_zhihang_text, "field 'mZhihangText'", TextView.class);
    target.mCardNoText = Utils.findRequiredViewAsType(source, R.id.m_card_no_text, "field 'mCardNoText'", TextView.class);
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.m_item_container, "field 'mItemContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZhihangText = null;
    target.mCardNoText = null;
    target.mItemContainer = null;
  }
}
