/*
 * Wires an OrderDetailsActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each required view under source by id, casts it to the declared widget type
 * and stores it in the matching field of the activity. unbind reverses this by nulling every field
 * and the held target. Construction must happen on the UI thread once the layout exists, and
 * unbind may be called only once per instance.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrderDetailsActivity target;

  /**
   * Each lookup throws an exception naming the quoted field if the id is missing from source or
   * the view has a different type, so the layout must contain all twenty ids with these widget
   * classes. Lookups run in listing order, so a failure at one leaves the earlier fields already
   * assigned.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.mYonghutouxiangImg = Utils.findRequiredViewAsType(source, R.id.m_yonghutouxiang_img, "field 'mYonghutouxiangImg'", ImageView.class);
    target.mYonghumingTxt = Utils.findRequiredViewAsType(source, R.id.m_yonghuming_txt, "field 'mYonghumingTxt'", TextView.class);
    target.mDijicixiadanTxt = Utils.findRequiredViewAsType(source, R.id.m_dijicixiadan_txt, "field 'mDijicixiadanTxt'", TextView.class);
    target.mGongxiaofeiTxt = Utils.findRequiredViewAsType(source, R.id.m_gongxiaofei_txt, "field 'mGongxiaofeiTxt'", TextView.class);
    target.mDialBtn = Utils.findRequiredViewAsType(source, R.id.m_dial_btn, "field 'mDialBtn'", ImageView.class);
    target.mFukuanleixingTxt = Utils.findRequiredViewAsType(source, R.id.m_fukuanleixing_txt, "field 'mFukuanleixingTxt'", TextView.class);
    target.mFukuanjineTxt = Utils.findRequiredViewAsType(source, R.id.m_fukuanjine_txt, "field 'mFukuanjineTxt'", TextView.class);
    target.mDingdanbianhaoTxt = Utils.findRequiredViewAsType(source, R.id.m_dingdanbianhao_txt, "field 'mDingdanbianhaoTxt'", TextView.class);
    target.mXiadanshijianTxt = Utils.findRequiredViewAsType(source, R.id.m_xiadanshijian_txt, "field 'mXiadanshijianTxt'", TextView.class);
    target.mZhifufangshiTxt = Utils.findRequiredViewAsType(source, R.id.m_zhifufangshi_txt, "field 'mZhifufangshiTxt'", TextView.class);
    target.mDingdanzhuangtaiTxt = Utils.findRequiredViewAsType(source, R.id.m_dingdanzhuangtai_txt, "field 'mDingdanzhuangtaiTxt'", TextView.class);
    target.mZhifushijianTxt = Utils.findRequiredViewAsType(source, R.id.m_zhifushijian_txt, "field 'mZhifushijianTxt'", TextView.class);
    target.mOneContainer = Utils.findRequiredViewAsType(source, R.id.m_one_container, "field 'mOneContainer'", RelativeLayout.class);
    target.mShangpintupianImg = Utils.findRequiredViewAsType(source, R.id.m_shangpintupian_img, "field 'mShangpintupianImg'", ImageView.class);
    target.mShangpinmingTxt = Utils.findRequiredViewAsType(source, R.id.m_shangpinming_txt, "field 'mShangpinmingTxt'", TextView.class);
    target.mShangpinshuTxt = Utils.findRequiredViewAsType(source, R.id.m_shangpinshu_txt, "field 'mShangpinshuTxt'", TextView.class);
    target.mShangpindanjiaTxt = Utils.findRequiredViewAsType(source, R.id.m_shangpindanjia_txt, "field 'mShangpindanjiaTxt'", TextView.class);
    target.mTwoContainer = Utils.findRequiredViewAsType(source, R.id.m_two_container, "field 'mTwoContainer'", RelativeLayout.class);
    target.mGongjiTxt = Utils.findRequiredViewAsType(source, R.id.m_gongji_txt, "field 'mGongjiTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared through the local copy, so this binding
    // keeps no reference to the activity afterwards.
    this.target = null;

    // Nulling the fields releases the activity's hold on the view tree; code that reads any of
    // these fields after unbind gets null.
    target.titleBar = null;
    target.mYonghutouxiangImg = null;
    target.mYonghumingTxt = null;
    target.mDijicixiadanTxt = null;
    target.mGongxiaofeiTxt = null;
    target.mDialBtn = null;
    target.mFukuanleixingTxt = null;
    target.mFukuanjineTxt = null;
    target.mDingdanbianhaoTxt = null;
    target.mXiadanshijianTxt = null;
    target.mZhifufangshiTxt = null;
    target.mDingdanzhuangtaiTxt = null;
    target.mZhifushijianTxt = null;
    target.mOneContainer = null;
    target.mShangpintupianImg = null;
    target.mShangpinmingTxt = null;
    target.mShangpinshuTxt = null;
    target.mShangpindanjiaTxt = null;
    target.mTwoContainer = null;
    target.mGongjiTxt = null;
  }
}
