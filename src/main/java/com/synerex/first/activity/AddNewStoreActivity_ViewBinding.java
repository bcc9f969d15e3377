/*
 * Wires the views of the store-adding screen's layout into fields of an AddNewStoreActivity, then
 * releases them again. The constructor looks up each view by resource id under the given root. It
 * stores each view, typed, in the matching field of the target. unbind later clears those same
 * fields. The calls must come in that order, once each: construction binds, one unbind releases,
 * and a second unbind fails.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class AddNewStoreActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. It is null afterwards, which is what unbind checks
   * to catch a repeated call.
   */
  private AddNewStoreActivity target;

  @UiThread
  public AddNewStoreActivity_ViewBinding(AddNewStoreActivity target, View source) {
    // The target is stored first so unbind can reach it later. The constructor is marked for the
    // UI thread because it reads views out of the hierarchy.
    this.target = target;

    // Every lookup here is required: findRequiredViewAsType throws if the id is absent under
    // source or the view is not of the stated class. The quoted field text names the failing field
    // in the message. So a layout change that removes or retypes any of these ids breaks the
    // screen as soon as it binds.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.mMendianMingchengTxt = Utils.findRequiredViewAsType(source, R.id.m_mendian_mingcheng_txt, "field 'mMendianMingchengTxt'", EditText.class);
    target.mMendianDizhiTxt = Utils.findRequiredViewAsType(source, R.id.m_mendian_dizhi_txt, "field 'mMendianDizhiTxt'", EditText.class);
    target.mXuanzeWeizhiTxtBtn = Utils.findRequiredViewAsType(source, R.id.m_xuanze_weizhi_txt_btn, "field 'mXuanzeWeizhiTxtBtn'", TextView.class);
    target.mXiangxiDizhiTxt = Utils.findRequiredViewAsType(source, R.id.m_xiangxi_dizhi_txt, "field 'mXiangxiDizhiTxt'", EditText.class);
    target.mDianzhuXingmingTxt = Utils.findRequiredViewAsType(source, R.id.m_dianzhu_xingming_txt, "field 'mDianzhuXingmingTxt'", EditText.class);
    target.mHangyeLeixingTxtBtn = Utils.findRequiredViewAsType(source, R.id.m_hangye_leixing_txt_btn, "field 'mHangyeLeixingTxtBtn'", TextView.class);
    target.mDituiShoujihaoTxt = Utils.findRequiredViewAsType(source, R.id.m_ditui_shoujihao_txt, "field 'mDituiShoujihaoTxt'", EditText.class);
    target.mTuijianrenTxt = Utils.findRequiredViewAsType(source, R.id.m_tuijianren_txt, "field 'mTuijianrenTxt'", EditText.class);
    target.mMendianLogoImg = Utils.findRequiredViewAsType(source, R.id.m_mendian_logo_img, "field 'mMendianLogoImg'", ImageView.class);
    target.mMendianLogoImgClose = Utils.findRequiredViewAsType(source, R.id.m_mendian_logo_img_close, "field 'mMendianLogoImgClose'", ImageView.class);
    target.mYingyeZhizhaoImg = Utils.findRequiredViewAsType(source, R.id.m_yingye_zhizhao_img, "field 'mYingyeZhizhaoImg'", ImageView.class);
    target.mYingyeZhizhaoImgClose = Utils.findRequiredViewAsType(source, R.id.m_yingye_zhizhao_img_close, "field 'mYingyeZhizhaoImgClose'", ImageView.class);
    target.mShenfenzheng1Img = Utils.findRequiredViewAsType(source, R.id.m_shenfenzheng_1_img, "field 'mShenfenzheng1Img'", ImageView.class);
    target.mShenfenzheng1ImgClose = Utils.findRequiredViewAsType(source, R.id.m_shenfenzheng_1_img_close, "field 'mShenfenzheng1ImgClose'", ImageView.class);
    target.mShenfenzheng2Img = Utils.findRequiredViewAsType(source, R.id.m_shenfenzheng_2_img, "field 'mShenfenzheng2Img'", ImageView.class);
    target.mShenfenzheng2ImgClose = Utils.findRequiredViewAsType(source, R.id.m_shenfenzheng_2_img_close, "field 'mShenfenzheng2ImgClose'", ImageView.class);
    target.mDianzhuShoujihaoEdit = Utils.findRequiredViewAsType(source, R.id.m_dianzhu_shoujihao_edit, "field 'mDianzhuShoujihaoEdit'", EditText.class);
    target.mHuoquYanzhengmaBtn = Utils.findRequiredViewAsType(source, R.id.m_huoqu_yanzhengma_btn, "field 'mHuoquYanzhengmaBtn'", TextView.class);
    target.mYanzhengmaTxt = Utils.findRequiredViewAsType(source, R.id.m_yanzhengma_txt, "field 'mYanzhengmaTxt'", EditText.class);
    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.m_tip_txt, "field 'mTipTxt'", TextView.class);
    target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.m_commit_btn, "field 'mCommitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any view is released. A second unbind
    // therefore sees null and throws instead of running again.
    AddNewStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding view
    // references after unbind. A field added to one list must be added to the other.
    target.titleBar = null;
    target.mMendianMingchengTxt = null;
    target.mMendianDizhiTxt = null;
    target.mXuanzeWeizhiTxtBtn = null;
    target.mXiangxiDizhiTxt = null;
    target.mDianzhuXingmingTxt = null;
    target.mHangyeLeixingTxtBtn = null;
    target.mDituiShoujihaoTxt = null;
    target.mTuijianrenTxt = null;
    target.mMendianLogoImg = null;
    target.mMendianLogoImgClose = null;
    target.mYingyeZhizhaoImg = null;
    target.mYingyeZhizhaoImgClose = null;
    target.mShenfenzheng1Img = null;
    target.mShenfenzheng1ImgClose = null;
    target.mShenfenzheng2Img = null;
    target.mShenfenzheng2ImgClose = null;
    target.mDianzhuShoujihaoEdit = null;
    target.mHuoquYanzhengmaBtn = null;
    target.mYanzhengmaTxt = null;
    target.mTipTxt = null;
    target.mCommitBtn = null;
  }
}
