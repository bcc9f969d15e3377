/*
 * Connects the recharge-prompt dialog's text and button fields to their views, and clears them on
 * unbind. The constructor fails if either id is missing or has the wrong type. unbind may be
 * called only once.
 */
package com.synerex.first.dialog_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class TiShiChongZhiCiShuDialogFragment_ViewBinding implements Unbinder {
  private TiShiChongZhiCiShuDialogFragment target;

  @UiThread
  public TiShiChongZhiCiShuDialogFragment_ViewBinding(TiShiChongZhiCiShuDialogFragment target,
      View source) {
    this.target = target;

    // Both views are required; a missing id or a non-TextView throws here.
    target.mTipText = Utils.findRequiredViewAsType(source, R.id.m_tip_text, "field 'mTipText'", TextView.class);
    target.mChongzhiCishuBtn = Utils.findRequiredViewAsType(source, R.id.m_chongzhi_cishu_btn, "field 'mChongzhiCishuBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiShiChongZhiCiShuDialogFragment target = this.target;
    // Repeated unbinding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipText = null;
    target.mChongzhiCishuBtn = null;
  }
}
