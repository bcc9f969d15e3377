/*
 * Butter Knife binding for ShouRuShuJuShaiXuanResultAdapter.ViewHolder2. The constructor finds the
 * four required TextViews in the row view and writes them into the holder's fields, and unbind
 * sets them back to null. unbind works once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class ShouRuShuJuShaiXuanResultAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private ShouRuShuJuShaiXuanResultAdapter.ViewHolder2 target;

  @UiThread
  public ShouRuShuJuShaiXuanResultAdapter$ViewHolder2_ViewBinding(ShouRuShuJuShaiXuanResultAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout change fails when the row is created rather than later at setText.
    target.mShijianText = Utils.findRequiredViewAsType(source, R.id.m_shijian_text, "field 'mShijianText'", TextView.class);
    target.mZhifufangshiText = Utils.findRequiredViewAsType(source, R.id.m_zhifufangshi_text, "field 'mZhifufangshiText'", TextView.class);
    target.mJinEText = Utils.findRequiredViewAsType(source, R.id.m_jin_e_text, "field 'mJinEText'", TextView.class);
    target.mTuiKuanTipText = Utils.findRequiredViewAsType(source, R.id.m_tuikuan_tip_text, "field 'mTuiKuanTipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouRuShuJuShaiXuanResultAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what lets the check above catch a repeated
    // call.
    this.target = null;

    target.mShijianText = null;
    target.mZhifufangshiText = null;
    target.mJinEText = null;
    target.mTuiKuanTipText = null;
  }
}
