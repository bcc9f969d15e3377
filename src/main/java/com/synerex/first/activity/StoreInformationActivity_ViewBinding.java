/*
 * Looks up the views of a StoreInformationActivity inside a source view by resource id and assigns
 * them to the activity's fields. It routes clicks on ten of those views to the activity's single
 * onViewClicked method. The constructor does all the binding at once on the UI thread. unbind
 * undoes it by nulling the activity's fields and detaching every listener. Each clickable view is
 * also kept in a private field here, because unbind needs it to remove the listener. That includes
 * the two views that have no matching activity field. Binding is one-shot: after unbind the target
 * is null, and a second unbind throws.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.SwitchButton;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class StoreInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared in unbind, so null means
   * the bindings are already gone.
   */
  private StoreInformationActivity target;

  /**
   * Each of these private View fields holds one clickable view so that unbind can clear its
   * listener; they are not read anywhere else.
   */
  private View phoneSwitchView;

  private View pushSwitchView;

  private View hangYeLeiXingTextView;

  private View commitBtnView;

  private View yingyeShijianStartTextView;

  private View yingyeShijianEndTextView;

  private View menDianLogoImgView;

  private View menDianLogoCloseImgView;

  /**
   * The container and arrow views are held only here, since the activity has no field for them;
   * they are looked up solely to get a click handler.
   */
  private View hangYeLeiXingContainerView;

  private View hangYeLeiXingArrowView;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is absent from source, and
   * castView and findRequiredViewAsType throw if the view has another type. The quoted strings
   * only name the field or method in that error. target is final so the anonymous listeners can
   * capture it.
   */
  @UiThread
  public StoreInformationActivity_ViewBinding(final StoreInformationActivity target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is found once, cast into its typed activity
    // field, then stored in its own field here and given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.phone_switch, "field 'phoneSwitch' and method 'onViewClicked'");
    target.phoneSwitch = Utils.castView(view, R.id.phone_switch, "field 'phoneSwitch'", SwitchButton.class);
    phoneSwitchView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once. Every listener here forwards the clicked view, letting the activity
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_switch, "field 'pushSwitch' and method 'onViewClicked'");
    target.pushSwitch = Utils.castView(view, R.id.push_switch, "field 'pushSwitch'", SwitchButton.class);
    pushSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are bound as TextView. The cast checks only for TextView, so an EditText in the
    // layout also satisfies it, since EditText extends TextView.
    target.mMenDianMingChengEdit = Utils.findRequiredViewAsType(source, R.id.m_menDianMingCheng_edit, "field 'mMenDianMingChengEdit'", TextView.class);
    target.mMenDianDiZhiEdit = Utils.findRequiredViewAsType(source, R.id.m_menDianDiZhi_edit, "field 'mMenDianDiZhiEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_hangYeLeiXing_text, "field 'mHangYeLeiXingText' and method 'onViewClicked'");
    target.mHangYeLeiXingText = Utils.castView(view, R.id.m_hangYeLeiXing_text, "field 'mHangYeLeiXingText'", TextView.class);
    hangYeLeiXingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDianZhangDianHuaEdit = Utils.findRequiredViewAsType(source, R.id.m_dianZhangDianHua_edit, "field 'mDianZhangDianHuaEdit'", EditText.class);
    target.mYunYingRenYuanDianHuaEdit = Utils.findRequiredViewAsType(source, R.id.m_yunYingRenYuanDianHua_edit, "field 'mYunYingRenYuanDianHuaEdit'", EditText.class);
    target.mYunYingRenYuanDianHuaContainer = Utils.findRequiredViewAsType(source, R.id.m_yunYingRenYuanDianHua_container, "field 'mYunYingRenYuanDianHuaContainer'", RelativeLayout.class);
    target.mWifiZhanghaoEdit = Utils.findRequiredViewAsType(source, R.id.m_wifi_zhanghao_edit, "field 'mWifiZhanghaoEdit'", EditText.class);
    target.mWifiPasswordEdit = Utils.findRequiredViewAsType(source, R.id.m_wifi_password_edit, "field 'mWifiPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_yingyeShijian_start_text, "field 'mYingyeShijianStartText' and method 'onViewClicked'");
    target.mYingyeShijianStartText = Utils.castView(view, R.id.m_yingyeShijian_start_text, "field 'mYingyeShijianStartText'", TextView.class);
    yingyeShijianStartTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yingyeShijian_end_text, "field 'mYingyeShijianEndText' and method 'onViewClicked'");
    target.mYingyeShijianEndText = Utils.castView(view, R.id.m_yingyeShijian_end_text, "field 'mYingyeShijianEndText'", TextView.class);
    yingyeShijianEndTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMenDianMiaoShuEdit = Utils.findRequiredViewAsType(source, R.id.m_menDianMiaoShu_edit, "field 'mMenDianMiaoShuEdit'", EditText.class);
    target.mXuNiMaiDanShuEdit = Utils.findRequiredViewAsType(source, R.id.m_xuNiMaiDanShu_edit, "field 'mXuNiMaiDanShuEdit'", EditText.class);
    target.mMenDianHeXiaoMaEdit = Utils.findRequiredViewAsType(source, R.id.m_menDianHeXiaoMa_edit, "field 'mMenDianHeXiaoMaEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_menDianLogo_img, "field 'mMenDianLogoImg' and method 'onViewClicked'");
    target.mMenDianLogoImg = Utils.castView(view, R.id.m_menDianLogo_img, "field 'mMenDianLogoImg'", ImageView.class);
    menDianLogoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_menDianLogo_close_img, "field 'mMenDianLogoCloseImg' and method 'onViewClicked'");
    target.mMenDianLogoCloseImg = Utils.castView(view, R.id.m_menDianLogo_close_img, "field 'mMenDianLogoCloseImg'", ImageView.class);
    menDianLogoCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLunbotuRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_lunbotu_recycler_view, "field 'mLunbotuRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.m_commit_btn, "field 'mCommitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names no field because only the click handler is bound for this view; the
    // same holds for the arrow below.
    view = Utils.findRequiredView(source, R.id.m_hangYeLeiXing_container, "method 'onViewClicked'");
    hangYeLeiXingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_hangYeLeiXing_arrow, "method 'onViewClicked'");
    hangYeLeiXingArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before clearing anything makes a second call hit
    // the IllegalStateException instead of touching the views again.
    StoreInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order mirrors the constructor; all twenty activity fields set there are nulled here.
    target.titleBar = null;
    target.phoneSwitch = null;
    target.pushSwitch = null;
    target.mMenDianMingChengEdit = null;
    target.mMenDianDiZhiEdit = null;
    target.mHangYeLeiXingText = null;
    target.mDianZhangDianHuaEdit = null;
    target.mYunYingRenYuanDianHuaEdit = null;
    target.mYunYingRenYuanDianHuaContainer = null;
    target.mWifiZhanghaoEdit = null;
    target.mWifiPasswordEdit = null;
    target.mYingyeShijianStartText = null;
    target.mYingyeShijianEndText = null;
    target.mMenDianMiaoShuEdit = null;
    target.mXuNiMaiDanShuEdit = null;
    target.mMenDianHeXiaoMaEdit = null;
    target.mMenDianLogoImg = null;
    target.mMenDianLogoCloseImg = null;
    target.mLunbotuRecyclerView = null;
    target.mCommitBtn = null;

    // Each anonymous listener holds the activity, so removing it stops clicks from reaching the
    // activity after unbind; the reference is then dropped.
    phoneSwitchView.setOnClickListener(null);
    phoneSwitchView = null;
    pushSwitchView.setOnClickListener(null);
    pushSwitchView = null;
    hangYeLeiXingTextView.setOnClickListener(null);
    hangYeLeiXingTextView = null;
    yingyeShijianStartTextView.setOnClickListener(null);
    yingyeShijianStartTextView = null;
    yingyeShijianEndTextView.setOnClickListener(null);
    yingyeShijianEndTextView = null;
    menDianLogoImgView.setOnClickListener(null);
    menDianLogoImgView = null;
    menDianLogoCloseImgView.setOnClickListener(null);
    menDianLogoCloseImgView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    hangYeLeiXingContainerView.setOnClickListener(null);
    hangYeLeiXingContainerView = null;
    hangYeLeiXingArrowView.setOnClickListener(null);
    hangYeLeiXingArrowView = null;
  }
}
