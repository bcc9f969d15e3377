/*
 * Connects MainMyFragment's annotated fields and click handler to the views of an inflated layout.
 * The constructor looks up each of 20 ids in the source view, casts the view to the field's type
 * and stores it on the fragment. For the 16 ids listed in the fragment's @OnClick, it also
 * installs a debouncing listener that forwards the view to onViewClicked, and keeps that view in
 * its own field. unbind may run at most once: it drops the fragment reference, nulls every bound
 * field and removes each listener, and a second call throws.
 */
package com.synerex.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class MainMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private MainMyFragment target;

  /**
   * Each view* field keeps a clickable view so that unbind can detach its listener after the
   * fragment's own field has already been nulled.
   */
  private View viewYonghuShoujiText;

  private View viewYonghuJueseText;

  private View viewYonghuContainer;

  private View viewZhanghuJinEText;

  private View viewZhanghuContainer;

  private View viewKeJieJinEText;

  private View viewYuGuKeJie;

  private View viewMenDianGuanLi;

  private View viewYinHangKaGuanLi;

  private View viewQianYueXinXi;

  private View viewMenDianShouKuanMa;

  private View viewWuLiaoShenQing;

  private View viewPingTaiDianHuaText;

  private View viewLianXiPingTai;

  private View viewSheZhi;

  private View viewWuLiaoShenqingDianhuaText;

  /**
   * Must run on the UI thread with the fragment's inflated root as source. A missing id makes
   * findRequiredView throw, and a view of the wrong class makes castView throw; both carry the
   * quoted field and method names in the message.
   */
  @UiThread
  public MainMyFragment_ViewBinding(final MainMyFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id. Each view is fetched once, cast into the fragment
    // field, saved in its view* field and given a listener.
    View view;
    // statusBarView is looked up as a plain View with no cast and no listener; MainMyFragment
    // passes it to ImmersionBar.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // click listener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.m_yonghuShouji_text, "field 'mYonghuShoujiText' and method 'onViewClicked'");
    target.mYonghuShoujiText = Utils.castView(view, R.id.m_yonghuShouji_text, "field 'mYonghuShoujiText'", TextView.class);
    viewYonghuShoujiText = view;
    // Each anonymous listener captures the final target, so a view holding it keeps the fragment
    // reachable until unbind clears the listener. The debouncing base class stops rapid repeated
    // taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, and onViewClicked tells the rows apart
        // by view.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yonghuJuese_text, "field 'mYonghuJueseText' and method 'onViewClicked'");
    target.mYonghuJueseText = Utils.castView(view, R.id.m_yonghuJuese_text, "field 'mYonghuJueseText'", TextView.class);
    viewYonghuJueseText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yonghu_container, "field 'mYonghuContainer' and method 'onViewClicked'");
    // This row is cast to LinearLayout, the only LinearLayout among the bound views, so changing
    // its container class in the layout would fail here.
    target.mYonghuContainer = Utils.castView(view, R.id.m_yonghu_container, "field 'mYonghuContainer'", LinearLayout.class);
    viewYonghuContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zhanghuJinE_text, "field 'mZhanghuJinEText' and method 'onViewClicked'");
    target.mZhanghuJinEText = Utils.castView(view, R.id.m_zhanghuJinE_text, "field 'mZhanghuJinEText'", TextView.class);
    viewZhanghuJinEText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A tap here reaches the branch that opens ZhangHuActivity, provided the shop-status check
    // passes.
    view = Utils.findRequiredView(source, R.id.m_zhanghu_container, "field 'mZhanghuContainer' and method 'onViewClicked'");
    target.mZhanghuContainer = Utils.castView(view, R.id.m_zhanghu_container, "field 'mZhanghuContainer'", RelativeLayout.class);
    viewZhanghuContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_keJieJinE_text, "field 'mKeJieJinEText' and method 'onViewClicked'");
    target.mKeJieJinEText = Utils.castView(view, R.id.m_keJieJinE_text, "field 'mKeJieJinEText'", TextView.class);
    viewKeJieJinEText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yuGuKeJie, "field 'mYuGuKeJie' and method 'onViewClicked'");
    target.mYuGuKeJie = Utils.castView(view, R.id.m_yuGuKeJie, "field 'mYuGuKeJie'", RelativeLayout.class);
    viewYuGuKeJie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_menDianGuanLi, "field 'mMenDianGuanLi' and method 'onViewClicked'");
    target.mMenDianGuanLi = Utils.castView(view, R.id.m_menDianGuanLi, "field 'mMenDianGuanLi'", RelativeLayout.class);
    viewMenDianGuanLi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yinHangKaGuanLi, "field 'mYinHangKaGuanLi' and method 'onViewClicked'");
    target.mYinHangKaGuanLi = Utils.castView(view, R.id.m_yinHangKaGuanLi, "field 'mYinHangKaGuanLi'", RelativeLayout.class);
    viewYinHangKaGuanLi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_qianYueXinXi, "field 'mQianYueXinXi' and method 'onViewClicked'");
    target.mQianYueXinXi = Utils.castView(view, R.id.m_qianYueXinXi, "field 'mQianYueXinXi'", RelativeLayout.class);
    viewQianYueXinXi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_menDianShouKuanMa, "field 'mMenDianShouKuanMa' and method 'onViewClicked'");
    target.mMenDianShouKuanMa = Utils.castView(view, R.id.m_menDianShouKuanMa, "field 'mMenDianShouKuanMa'", RelativeLayout.class);
    viewMenDianShouKuanMa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wuLiaoShenQing, "field 'mWuLiaoShenQing' and method 'onViewClicked'");
    target.mWuLiaoShenQing = Utils.castView(view, R.id.m_wuLiaoShenQing, "field 'mWuLiaoShenQing'", RelativeLayout.class);
    viewWuLiaoShenQing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The platform phone text view is both a display target for loadUserInfo and a click target
    // whose text becomes the dial number.
    view = Utils.findRequiredView(source, R.id.m_pingTaiDianHua_text, "field 'mPingTaiDianHuaText' and method 'onViewClicked'");
    target.mPingTaiDianHuaText = Utils.castView(view, R.id.m_pingTaiDianHua_text, "field 'mPingTaiDianHuaText'", TextView.class);
    viewPingTaiDianHuaText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_lianXiPingTai, "field 'mLianXiPingTai' and method 'onViewClicked'");
    target.mLianXiPingTai = Utils.castView(view, R.id.m_lianXiPingTai, "field 'mLianXiPingTai'", RelativeLayout.class);
    viewLianXiPingTai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // m_sheZhi is one of the three ids whose taps skip the shop-status check in onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_sheZhi, "field 'mSheZhi' and method 'onViewClicked'");
    target.mSheZhi = Utils.castView(view, R.id.m_sheZhi, "field 'mSheZhi'", RelativeLayout.class);
    viewSheZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar image has no click handler; only loadUserInfo writes to it.
    target.mYonghuTouxiangImg = Utils.findRequiredViewAsType(source, R.id.m_yonghuTouxiang_img, "field 'mYonghuTouxiangImg'", ImageView.class);
    // The second dial number's text view is also clickable, and tapping it dials the number it
    // displays.
    view = Utils.findRequiredView(source, R.id.m_wuliaoShenqing_dianhua_text, "field 'mWuLiaoShenqingDianhuaText' and method 'onViewClicked'");
    target.mWuLiaoShenqingDianhuaText = Utils.castView(view, R.id.m_wuliaoShenqing_dianhua_text, "field 'mWuLiaoShenqingDianhuaText'", TextView.class);
    viewWuLiaoShenqingDianhuaText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rate text is display-only, so it has no view* field and unbind only nulls the fragment
    // field.
    target.mQianYueHuiLvText = Utils.findRequiredViewAsType(source, R.id.m_qianYueHuiLv_text, "field 'mQianYueHuiLvText'", TextView.class);
  }

  /**
   * Clearing happens in three steps: mark the bindings as cleared, null the 20 fragment fields,
   * then detach the 16 listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainMyFragment target = this.target;
    // Throws on a second call, because this.target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind fails at the check above instead of
    // touching fields that are already null.
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code must not touch them after
    // unbind.
    target.statusBarView = null;
    target.titleBar = null;
    target.mYonghuShoujiText = null;
    target.mYonghuJueseText = null;
    target.mYonghuContainer = null;
    target.mZhanghuJinEText = null;
    target.mZhanghuContainer = null;
    target.mKeJieJinEText = null;
    target.mYuGuKeJie = null;
    target.mMenDianGuanLi = null;
    target.mYinHangKaGuanLi = null;
    target.mQianYueXinXi = null;
    target.mMenDianShouKuanMa = null;
    target.mWuLiaoShenQing = null;
    target.mPingTaiDianHuaText = null;
    target.mLianXiPingTai = null;
    target.mSheZhi = null;
    target.mYonghuTouxiangImg = null;
    target.mWuLiaoShenqingDianhuaText = null;
    target.mQianYueHuiLvText = null;

    // Removing each listener drops the view's reference to the captured fragment. The view* fields
    // are used here because the fragment's own fields were nulled above.
    viewYonghuShoujiText.setOnClickListener(null);
    viewYonghuShoujiText = null;
    viewYonghuJueseText.setOnClickListener(null);
    viewYonghuJueseText = null;
    viewYonghuContainer.setOnClickListener(null);
    viewYonghuContainer = null;
    viewZhanghuJinEText.setOnClickListener(null);
    viewZhanghuJinEText = null;
    viewZhanghuContainer.setOnClickListener(null);
    viewZhanghuContainer = null;
    viewKeJieJinEText.setOnClickListener(null);
    viewKeJieJinEText = null;
    viewYuGuKeJie.setOnClickListener(null);
    viewYuGuKeJie = null;
    viewMenDianGuanLi.setOnClickListener(null);
    viewMenDianGuanLi = null;
    viewYinHangKaGuanLi.setOnClickListener(null);
    viewYinHangKaGuanLi = null;
    viewQianYueXinXi.setOnClickListener(null);
    viewQianYueXinXi = null;
    viewMenDianShouKuanMa.setOnClickListener(null);
    viewMenDianShouKuanMa = null;
    viewWuLiaoShenQing.setOnClickListener(null);
    viewWuLiaoShenQing = null;
    viewPingTaiDianHuaText.setOnClickListener(null);
    viewPingTaiDianHuaText = null;
    viewLianXiPingTai.setOnClickListener(null);
    viewLianXiPingTai = null;
    viewSheZhi.setOnClickListener(null);
    viewSheZhi = null;
    viewWuLiaoShenqingDianhuaText.setOnClickListener(null);
    viewWuLiaoShenqingDianhuaText = null;
  }
}
