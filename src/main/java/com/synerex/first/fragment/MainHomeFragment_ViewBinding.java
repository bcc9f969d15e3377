/*
 * Connects MainHomeFragment's @BindView fields to views looked up by id in the given root view,
 * and later clears them. The constructor must receive the inflated fragment layout. Each required
 * id must be present and of the declared type, or the lookup throws and names the field in its
 * message. unbind nulls every field. A second call to unbind is rejected, because the target
 * reference is cleared by the first call.
 */
package com.synerex.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import lecho.lib.hellocharts.view.ColumnChartView;

public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private MainHomeFragment target;

  @UiThread
  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    // The string argument is used only in the error message when a view is missing or has the
    // wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // statusBarView is a plain View, so only its presence is checked, not its type.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'tvStoreName'", TextView.class);
    target.productManagement = Utils.findRequiredViewAsType(source, R.id.product_management, "field 'productManagement'", LinearLayout.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", LinearLayout.class);
    target.membershipManagement = Utils.findRequiredViewAsType(source, R.id.membership_management, "field 'membershipManagement'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.storeMoney = Utils.findRequiredViewAsType(source, R.id.storeMoney, "field 'storeMoney'", TextView.class);
    target.storeOrder = Utils.findRequiredViewAsType(source, R.id.storeOrder, "field 'storeOrder'", TextView.class);
    target.storeUser = Utils.findRequiredViewAsType(source, R.id.storeUser, "field 'storeUser'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    target.tvCharNull = Utils.findRequiredViewAsType(source, R.id.tv_char_null, "field 'tvCharNull'", TextView.class);
    target.tvAccountBookNull = Utils.findRequiredViewAsType(source, R.id.tv_account_book_null, "field 'tvAccountBookNull'", TextView.class);
    target.accountBookListview = Utils.findRequiredViewAsType(source, R.id.account_book_listview, "field 'accountBookListview'", ListView.class);
    target.ivSpeaker2 = Utils.findRequiredViewAsType(source, R.id.iv_speaker2, "field 'ivSpeaker2'", ImageView.class);
    target.mAdPushContainer = Utils.findRequiredViewAsType(source, R.id.m_ad_push_container, "field 'mAdPushContainer'", LinearLayout.class);
    target.mShouQianZhangHuContainer = Utils.findRequiredViewAsType(source, R.id.m_shouQianZhangHu_container, "field 'mShouQianZhangHuContainer'", LinearLayout.class);
    target.mPingTaiZanZhuContainer = Utils.findRequiredViewAsType(source, R.id.m_pingtaizanzhu_container, "field 'mPingTaiZanZhuContainer'", LinearLayout.class);
    target.mShishiZhangBenBtn = Utils.findRequiredViewAsType(source, R.id.m_shishizhangben_btn, "field 'mShishiZhangBenBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFragment target = this.target;
    // Guards against a second unbind; the check relies on this.target having been set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views from the destroyed layout. Any
    // later access to them then fails with a null reference instead of touching stale views.
    target.refreshLayout = null;
    target.statusBarView = null;
    target.tvStoreName = null;
    target.productManagement = null;
    target.orderList = null;
    target.membershipManagement = null;
    target.marqueeView = null;
    target.storeMoney = null;
    target.storeOrder = null;
    target.storeUser = null;
    target.tvStatus = null;
    target.chart = null;
    target.tvCharNull = null;
    target.tvAccountBookNull = null;
    target.accountBookListview = null;
    target.ivSpeaker2 = null;
    target.mAdPushContainer = null;
    target.mShouQianZhangHuContainer = null;
    target.mPingTaiZanZhuContainer = null;
    target.mShishiZhangBenBtn = null;
  }
}
