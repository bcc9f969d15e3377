/*
 * Binds the nine view fields of an OrderListAdapter.OrderListHolder to views found by id under a
 * row view, and sets them back to null in unbind. No click listeners are attached here; the holder
 * subscribes to clicks itself when it binds an order.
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

public class OrderListAdapter$OrderListHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderListHolder target;

  @UiThread
  public OrderListAdapter$OrderListHolder_ViewBinding(OrderListAdapter.OrderListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // naming the field from the quoted string.
    target.mDingdanbianhaoTxt = Utils.findRequiredViewAsType(source, R.id.m_dingdanbianhao_txt, "field 'mDingdanbianhaoTxt'", TextView.class);
    target.mZhifuzhuangtaiTxt = Utils.findRequiredViewAsType(source, R.id.m_zhifuzhuangtai_txt, "field 'mZhifuzhuangtaiTxt'", TextView.class);
    target.mYonghuPortraitImg = Utils.findRequiredViewAsType(source, R.id.m_yonghu_portrait_img, "field 'mYonghuPortraitImg'", ImageView.class);
    target.mYonghumingTxt = Utils.findRequiredViewAsType(source, R.id.m_yonghuming_txt, "field 'mYonghumingTxt'", TextView.class);
    target.mZhifuleixingTxt = Utils.findRequiredViewAsType(source, R.id.m_zhifuleixing_txt, "field 'mZhifuleixingTxt'", TextView.class);
    target.mZhifujineTxt = Utils.findRequiredViewAsType(source, R.id.m_zhifujine_txt, "field 'mZhifujineTxt'", TextView.class);
    target.mShijianTxt = Utils.findRequiredViewAsType(source, R.id.m_shijian_txt, "field 'mShijianTxt'", TextView.class);
    target.mTuikuanBtn = Utils.findRequiredViewAsType(source, R.id.m_tuikuan_btn, "field 'mTuikuanBtn'", TextView.class);
    target.mLianxikehuBtn = Utils.findRequiredViewAsType(source, R.id.m_lianxikehu_btn, "field 'mLianxikehuBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderListHolder target = this.target;
    // this.target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDingdanbianhaoTxt = null;
    target.mZhifuzhuangtaiTxt = null;
    target.mYonghuPortraitImg = null;
    target.mYonghumingTxt = null;
    target.mZhifuleixingTxt = null;
    target.mZhifujineTxt = null;
    target.mShijianTxt = null;
    target.mTuikuanBtn = null;
    target.mLianxikehuBtn = null;
  }
}
