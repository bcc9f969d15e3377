/*
 * Looks up five views by id under a row view and stores them in the fields of a
 * ChooseStoresAdapter.ChooseStoresHolder, then sets those fields back to null in unbind. The
 * constructor must run on the UI thread before the holder reads its fields.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class ChooseStoresAdapter$ChooseStoresHolder_ViewBinding implements Unbinder {
  private ChooseStoresAdapter.ChooseStoresHolder target;

  @UiThread
  public ChooseStoresAdapter$ChooseStoresHolder_ViewBinding(ChooseStoresAdapter.ChooseStoresHolder target,
      View source) {
    this.target = target;

    // Both lookup helpers throw if the id is not found under source, and the AsType form also
    // checks the view's class; the quoted string names the field in that error.
    target.mItemContainer = Utils.findRequiredView(source, R.id.m_item_container, "field 'mItemContainer'");
    target.mDianpuTupianImg = Utils.findRequiredViewAsType(source, R.id.m_dianpu_tupian_img, "field 'mDianpuTupianImg'", ImageView.class);
    target.mDianpuMingTxt = Utils.findRequiredViewAsType(source, R.id.m_dianpu_ming_txt, "field 'mDianpuMingTxt'", TextView.class);
    target.mDianpuZhuangtaiTxt = Utils.findRequiredViewAsType(source, R.id.m_dianpu_zhuangtai_txt, "field 'mDianpuZhuangtaiTxt'", TextView.class);
    target.mDianpuDizhiTxt = Utils.findRequiredViewAsType(source, R.id.m_dianpu_idzhi_txt, "field 'mDianpuDizhiTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStoresAdapter.ChooseStoresHolder target = this.target;
    // Because this.target is cleared on the first call, a second unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContainer = null;
    target.mDianpuTupianImg = null;
    target.mDianpuMingTxt = null;
    target.mDianpuZhuangtaiTxt = null;
    target.mDianpuDizhiTxt = null;
  }
}
