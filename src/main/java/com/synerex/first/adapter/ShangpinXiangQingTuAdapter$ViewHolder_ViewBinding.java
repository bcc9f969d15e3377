/*
 * Connects a ShangpinXiangQingTuAdapter.ViewHolder to its item view. The constructor looks up the
 * picture and close icons by id and stores them in the holder, and unbind releases them.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class ShangpinXiangQingTuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShangpinXiangQingTuAdapter.ViewHolder target;

  @UiThread
  public ShangpinXiangQingTuAdapter$ViewHolder_ViewBinding(ShangpinXiangQingTuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated view or the view found is not an
    // ImageView.
    target.mTupianImg = Utils.findRequiredViewAsType(source, R.id.m_tupian_img, "field 'mTupianImg'", ImageView.class);
    target.mTupianImgClose = Utils.findRequiredViewAsType(source, R.id.m_tupian_img_close, "field 'mTupianImgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangpinXiangQingTuAdapter.ViewHolder target = this.target;
    // Calling unbind a second time finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTupianImg = null;
    target.mTupianImgClose = null;
  }
}
