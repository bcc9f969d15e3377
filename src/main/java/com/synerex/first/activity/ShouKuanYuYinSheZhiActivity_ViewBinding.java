/*
 * Binds the views of ShouKuanYuYinSheZhiActivity by id from source into its fields. Debounced
 * clicks on the switch are routed to onViewClicked, which toggles the voice setting. unbind nulls
 * all five bound fields and removes the switch's listener, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.SwitchButton;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ShouKuanYuYinSheZhiActivity_ViewBinding implements Unbinder {
  private ShouKuanYuYinSheZhiActivity target;

  /**
   * Kept only so unbind can remove the listener from this exact view.
   */
  private View yunxuYuyinBobaoSwitchView;

  @UiThread
  public ShouKuanYuYinSheZhiActivity_ViewBinding(final ShouKuanYuYinSheZhiActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    // The switch is fetched as a plain View because it both fills a field and receives the click
    // listener. The other views need only the typed lookup below.
    view = Utils.findRequiredView(source, R.id.m_yunxuYuyinBobao_switch, "field 'mYunxuYuyinBobaoSwitch' and method 'onViewClicked'");
    target.mYunxuYuyinBobaoSwitch = Utils.castView(view, R.id.m_yunxuYuyinBobao_switch, "field 'mYunxuYuyinBobaoSwitch'", SwitchButton.class);
    yunxuYuyinBobaoSwitchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice and send two toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTop = Utils.findRequiredViewAsType(source, R.id.m_top, "field 'mTop'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.mDianpuContainer = Utils.findRequiredViewAsType(source, R.id.m_dianpu_container, "field 'mDianpuContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouKuanYuYinSheZhiActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that any later unbind fails at the null check instead of clearing the
    // fields again.
    this.target = null;

    target.titleBar = null;
    target.mYunxuYuyinBobaoSwitch = null;
    target.mTop = null;
    target.mRecyclerView = null;
    target.mDianpuContainer = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the unbound activity.
    yunxuYuyinBobaoSwitchView.setOnClickListener(null);
    yunxuYuyinBobaoSwitchView = null;
  }
}
