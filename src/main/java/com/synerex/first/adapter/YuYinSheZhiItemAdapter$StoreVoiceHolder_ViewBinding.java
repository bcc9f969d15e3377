/*
 * Butter Knife binding for YuYinSheZhiItemAdapter.StoreVoiceHolder. The constructor stores the
 * name TextView and the SwitchButton in the holder and routes clicks on both to the holder's
 * onViewClicked. Both views are also kept here so unbind can remove their listeners and drop every
 * reference. After unbind the holder fields are null, and a second call throws.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.SwitchButton;

public class YuYinSheZhiItemAdapter$StoreVoiceHolder_ViewBinding implements Unbinder {
  private YuYinSheZhiItemAdapter.StoreVoiceHolder target;

  private View dianpuMingchengView;

  private View yunxuYuyinBobaoSwitchView;

  @UiThread
  public YuYinSheZhiItemAdapter$StoreVoiceHolder_ViewBinding(final YuYinSheZhiItemAdapter.StoreVoiceHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView then checks the type, so a layout
    // missing either view fails as soon as the row is created.
    view = Utils.findRequiredView(source, R.id.m_dianpu_mingcheng_text, "field 'mDianpuMingchengText' and method 'onViewClicked'");
    target.mDianpuMingchengText = Utils.castView(view, R.id.m_dianpu_mingcheng_text, "field 'mDianpuMingchengText'", TextView.class);
    this.dianpuMingchengView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yunxuYuyinBobao_item_switch, "field 'mYunxuYuyinBobaoItemSwitch' and method 'onViewClicked'");
    target.mYunxuYuyinBobaoItemSwitch = Utils.castView(view, R.id.m_yunxuYuyinBobao_item_switch, "field 'mYunxuYuyinBobaoItemSwitch'", SwitchButton.class);
    this.yunxuYuyinBobaoSwitchView = view;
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
    YuYinSheZhiItemAdapter.StoreVoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDianpuMingchengText = null;
    target.mYunxuYuyinBobaoItemSwitch = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the views would keep the holder reachable.
    dianpuMingchengView.setOnClickListener(null);
    dianpuMingchengView = null;
    yunxuYuyinBobaoSwitchView.setOnClickListener(null);
    yunxuYuyinBobaoSwitchView = null;
  }
}
