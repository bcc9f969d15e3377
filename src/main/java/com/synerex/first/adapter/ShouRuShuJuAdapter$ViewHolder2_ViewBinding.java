/*
 * Connects a ShouRuShuJuAdapter.ViewHolder2 to its transaction row. The constructor fills the
 * time, payment method, amount and refund note fields by id, and unbind sets them back to null.
 * Each lookup throws if its id is missing from the view or the view found is not a TextView.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class ShouRuShuJuAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private ShouRuShuJuAdapter.ViewHolder2 target;

  @UiThread
  public ShouRuShuJuAdapter$ViewHolder2_ViewBinding(ShouRuShuJuAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.mShijianText = Utils.findRequiredViewAsType(source, R.id.m_shijian_text, "field 'mShijianText'", TextView.class);
    target.mZhifufangshiText = Utils.findRequiredViewAsType(source, R.id.m_zhifufangshi_text, "field 'mZhifufangshiText'", TextView.class);
    target.mJinEText = Utils.findRequiredViewAsType(source, R.id.m_jin_e_text, "field 'mJinEText'", TextView.class);
    target.mTuiKuanTipText = Utils.findRequiredViewAsType(source, R.id.m_tuikuan_tip_text, "field 'mTuiKuanTipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouRuShuJuAdapter.ViewHolder2 target = this.target;
    // A second unbind call throws because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShijianText = null;
    target.mZhifufangshiText = null;
    target.mJinEText = null;
    target.mTuiKuanTipText = null;
  }
}
