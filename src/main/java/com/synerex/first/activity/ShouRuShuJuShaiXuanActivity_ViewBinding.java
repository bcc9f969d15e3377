/*
 * Binds the views of the ShouRuShuJuShaiXuanActivity screen to that activity's fields and routes
 * their clicks. The constructor looks up each view in source by id and writes it into the
 * activity. For ten of them it also keeps a private reference and installs a
 * DebouncingOnClickListener that forwards every click to target.onViewClicked. unbind undoes this:
 * it nulls the activity's fields, then detaches each listener and drops each private reference.
 * The constructor must run before the activity reads any bound field, and unbind may run only
 * once.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ShouRuShuJuShaiXuanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared,
   * which unbind checks first.
   */
  private ShouRuShuJuShaiXuanActivity target;

  /**
   * The clickable views are kept here as plain View references so that unbind can still detach
   * their listeners after it has nulled the activity's typed fields.
   */
  private View startTimeView;

  private View endTimeView;

  private View quanbuView;

  private View weixinView;

  private View zhifubaoView;

  private View resetView;

  private View confirmView;

  private View zhuangtaiQuanbuView;

  private View zhuangtaiYizhifuView;

  private View zhuangtaiYituikuanView;

  @UiThread
  public ShouRuShuJuShaiXuanActivity_ViewBinding(ShouRuShuJuShaiXuanActivity target, View source) {
    this.target = target;

    // The title bar is only looked up, never given a listener; a missing id or a view of another
    // type throws at once, and the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    View view;
    // Every clickable view follows the same four steps: find it once, cast it to TextView for the
    // activity field, keep the raw View for unbind, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.m_start_time_text, "field 'mStartTimeText' and method 'onViewClicked'");
    target.mStartTimeText = Utils.castView(view, R.id.m_start_time_text, "field 'mStartTimeText'", TextView.class);
    startTimeView = view;
    // A DebouncingOnClickListener blocks further clicks on any debounced view until a re-enable it
    // posts has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten views share one handler and pass the clicked view, so the activity must tell
        // them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_end_time_text, "field 'mEndTimeText' and method 'onViewClicked'");
    target.mEndTimeText = Utils.castView(view, R.id.m_end_time_text, "field 'mEndTimeText'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_quanbu_btn, "field 'mQuanbuBtn' and method 'onViewClicked'");
    target.mQuanbuBtn = Utils.castView(view, R.id.m_quanbu_btn, "field 'mQuanbuBtn'", TextView.class);
    quanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_weixin_btn, "field 'mWeixinBtn' and method 'onViewClicked'");
    target.mWeixinBtn = Utils.castView(view, R.id.m_weixin_btn, "field 'mWeixinBtn'", TextView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zhifubao_btn, "field 'mZhifubaoBtn' and method 'onViewClicked'");
    target.mZhifubaoBtn = Utils.castView(view, R.id.m_zhifubao_btn, "field 'mZhifubaoBtn'", TextView.class);
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_reset_btn, "field 'mResetBtn' and method 'onViewClicked'");
    target.mResetBtn = Utils.castView(view, R.id.m_reset_btn, "field 'mResetBtn'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.m_confirm_btn, "field 'mConfirmBtn'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zhuangtai_quanbu_btn, "field 'mZhuangtaiQuanbuBtn' and method 'onViewClicked'");
    target.mZhuangtaiQuanbuBtn = Utils.castView(view, R.id.m_zhuangtai_quanbu_btn, "field 'mZhuangtaiQuanbuBtn'", TextView.class);
    zhuangtaiQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zhuangtai_yizhifu_btn, "field 'mZhuangtaiYizhifuBtn' and method 'onViewClicked'");
    target.mZhuangtaiYizhifuBtn = Utils.castView(view, R.id.m_zhuangtai_yizhifu_btn, "field 'mZhuangtaiYizhifuBtn'", TextView.class);
    zhuangtaiYizhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the ten clickable views; a view added here also needs a field above and matching
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.m_zhuangtai_yituikuan_btn, "field 'mZhuangtaiYituikuanBtn' and method 'onViewClicked'");
    target.mZhuangtaiYituikuanBtn = Utils.castView(view, R.id.m_zhuangtai_yituikuan_btn, "field 'mZhuangtaiYituikuanBtn'", TextView.class);
    zhuangtaiYituikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouRuShuJuShaiXuanActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above already holds even if a later step
    // fails.
    this.target = null;

    // After this point the activity's view fields are null, and any activity code that runs later
    // must not use them.
    target.titleBar = null;
    target.mStartTimeText = null;
    target.mEndTimeText = null;
    target.mQuanbuBtn = null;
    target.mWeixinBtn = null;
    target.mZhifubaoBtn = null;
    target.mResetBtn = null;
    target.mConfirmBtn = null;
    target.mZhuangtaiQuanbuBtn = null;
    target.mZhuangtaiYizhifuBtn = null;
    target.mZhuangtaiYituikuanBtn = null;

    // Removing each listener releases the anonymous listener, which holds the activity, from a
    // view that may outlive it.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    quanbuView.setOnClickListener(null);
    quanbuView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    zhuangtaiQuanbuView.setOnClickListener(null);
    zhuangtaiQuanbuView = null;
    zhuangtaiYizhifuView.setOnClickListener(null);
    zhuangtaiYizhifuView = null;
    zhuangtaiYituikuanView.setOnClickListener(null);
    zhuangtaiYituikuanView = null;
  }
}
