/*
 * Connects AddNewProductActivity's @BindView fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in the source view, checks that it is there and of
 * the expected type, and writes it straight into the activity's fields; unbind undoes this once.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddNewProductActivity_ViewBinding implements Unbinder {
  private AddNewProductActivity target;

  @UiThread
  public AddNewProductActivity_ViewBinding(AddNewProductActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.mShangpinmingchengEdit = Utils.findRequiredViewAsType(source, R.id.m_shangpinmingcheng_edit, "field 'mShangpinmingchengEdit'", EditText.class);
    target.mShangpinjiageEdit = Utils.findRequiredViewAsType(source, R.id.m_shangpinjiage_edit, "field 'mShangpinjiageEdit'", EditText.class);
    target.mShangpinpaixuEdit = Utils.findRequiredViewAsType(source, R.id.m_shangpinpaixu_edit, "field 'mShangpinpaixuEdit'", EditText.class);
    target.mXunixiaoliangEdit = Utils.findRequiredViewAsType(source, R.id.m_xunixiaoliang_edit, "field 'mXunixiaoliangEdit'", EditText.class);
    target.mJianduanmiaoshuEdit = Utils.findRequiredViewAsType(source, R.id.m_jianduanmiaoshu_edit, "field 'mJianduanmiaoshuEdit'", EditText.class);
    target.mSuoluetuImg = Utils.findRequiredViewAsType(source, R.id.m_suoluetu_img, "field 'mSuoluetuImg'", ImageView.class);
    target.mSuoluetuImgClose = Utils.findRequiredViewAsType(source, R.id.m_suoluetu_img_close, "field 'mSuoluetuImgClose'", ImageView.class);
    target.mLunbotuRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_lunbotu_recycler_view, "field 'mLunbotuRecyclerView'", EasyRecyclerView.class);
    target.mXiangqingtuRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_xiangqingtu_recycler_view, "field 'mXiangqingtuRecyclerView'", EasyRecyclerView.class);
    target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.m_commit_btn, "field 'mCommitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and nulling the field first makes a second unbind throw instead of clearing
    // twice; setting each view field to null lets the activity drop its view references.
    AddNewProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mShangpinmingchengEdit = null;
    target.mShangpinjiageEdit = null;
    target.mShangpinpaixuEdit = null;
    target.mXunixiaoliangEdit = null;
    target.mJianduanmiaoshuEdit = null;
    target.mSuoluetuImg = null;
    target.mSuoluetuImgClose = null;
    target.mLunbotuRecyclerView = null;
    target.mXiangqingtuRecyclerView = null;
    target.mCommitBtn = null;
  }
}
