/*
 * Shows income records that match a filter chosen on an earlier screen. initParams reads the start
 * and end time, payment code and pay status from the intent extras. initView writes them into
 * three summary lines and sets up the list. initData then requests the matching records, fills the
 * totals and count, and fills the list. These fields are read by both initView and
 * loadTimeBookItems, so initParams must run before either. Tapping a row opens
 * JiaoYiXiangQingActivity with that row's id. A failed request shows the error state, and onRetry
 * requests again.
 */
package com.synerex.first.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.ShouRuShuJuShaiXuanResultAdapter;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.vo.TimeBookItemVo;
import com.synerex.first.model.vo.TimeBookItemsResultVo;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.math.RoundingMode;
import java.util.List;

public class ShouRuShuJuShaiXuanResultActivity extends BaseActivity {
  @BindView(R.id.title_bar)
  ThemeNormalTitleBar titleBar;
  @BindView(R.id.east_recyclerview)
  EasyRecyclerView actRecyclerView;
  @BindView(R.id.m_zongji_jin_e_text)
  TextView mZongjiJinEText;
  @BindView(R.id.m_gong_x_bi_text)
  TextView mGongXBiText;
  @BindView(R.id.m_shijian_text)
  TextView mShijianText;
  @BindView(R.id.m_zhifufangshi_text)
  TextView mZhifufangshiText;
  @BindView(R.id.m_zhifuzhuangtai_text)
  TextView mZhifuzhuangtaiText;
  /**
   * Filter values copied from the extras by initParams and sent unchanged with every request,
   * including retries.
   */
  String startTime;
  String endTime;
  int payment;
  int payStatus;

  private ShouRuShuJuShaiXuanResultAdapter adapter;

  @Override
  protected void initParams() {
    // Expects the launching intent to carry extras; without any, extras is null and the next line
    // throws.
    Bundle extras = getIntent().getExtras();
    startTime = extras.getString("start_time");
    endTime = extras.getString("end_time");
    // A missing payment defaults to 2 and a missing pay_status to 0; both fall through to the last
    // branch of the label choices in initView.
    payment = extras.getInt("payment", 2);
    payStatus = extras.getInt("pay_status", 0);
  }

  @Override
  protected void initData() {
    loadTimeBookItems();
  }

  @Override
  public void setStatusBar() {
    super.setStatusBar();
    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2F).init();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_shouru_shuju_shaixuan_result;
  }

  @Override
  protected void initView() {
    setupTitleBar();
    // Each summary line draws its label in grey and its value in black; startTime and endTime are
    // concatenated as they are, so a null would show as the text null.
    Spanned shijian = Html.fromHtml("<font color=\"#666666\">" +
      "时间：" +
      "</font><font color=\"#000000\">" +
      startTime + " - "+endTime +
      "</font>");
    mShijianText.setText(shijian);
    String payStatusStr = "";
    // Only codes 1 and 20 get their own label; 0, the default, and every other value show the last
    // label.
    if (payStatus == 1) payStatusStr = "已支付";
    else if (payStatus == 20) payStatusStr = "已退款";
    else payStatusStr = "全部";
    Spanned payStatusText = Html.fromHtml("<font color=\"#666666\">" +
      "支付状态：" +
      "</font><font color=\"#000000\">" +
      payStatusStr +
      "</font>");
    mZhifuzhuangtaiText.setText(payStatusText);
    String paymentMethodStr = "";
    // Only 0 and 1 get their own label; 2, the default, and any other value show the last label.
    if (payment == 0) paymentMethodStr = "微信支付";
    else if (payment == 1) paymentMethodStr = "支付宝支付";
    else paymentMethodStr = "全部";
    Spanned paymentMethodText = Html.fromHtml("<font color=\"#666666\">" +
      "支付方式：" +
      "</font><font color=\"#000000\">" +
      paymentMethodStr +
      "</font>");
    mZhifufangshiText.setText(paymentMethodText);
    setupRecyclerView();
  }

  private void setupTitleBar() {
    titleBar.setTitleText("收入数据");
    titleBar.setOnBackListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ShouRuShuJuShaiXuanResultActivity.this.finish();
      }
    });
  }

  private void setupRecyclerView() {
    // The height passed is dp2px(0.0F), which is 0 px, so no divider line is drawn and the colour
    // has no visible effect.
    DividerDecoration dividerDecoration = new DividerDecoration(
      getResources().getColor(R.color.app_bg_color),
      SizeUtils.dp2px(0.0F),
      0,
      0);
    dividerDecoration.setDrawLastItem(false);
    dividerDecoration.setDrawHeaderFooter(false);
    actRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    actRecyclerView.addItemDecoration(dividerDecoration);
    actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
    View nullView = View.inflate(context, R.layout.view_list_null, null);
    // The inflated empty view is shown by the list whenever the adapter holds no items.
    actRecyclerView.setEmptyView(nullView);
  }

  @Override
  protected void onRetry() {
    super.onRetry();
    loadTimeBookItems();
  }

  private void loadTimeBookItems() {
    // Starts the loading state; onSuccess ends it with hideState and onFailure with
    // showErrorState.
    setNetworkState(true);
    // Requests page 1 with a page size of 2000, so at most 2000 rows are listed even if the count
    // shown is higher.
    ApiClient.getInstance()
      .getChoiceTimeBooks(startTime, endTime, payment, payStatus, 1, 2000)
      .compose(requestTransformer)
      .subscribe(new HttpResultObserver<TimeBookItemsResultVo>(activity) {
        @Override
        protected void onSuccess(HttpResult<TimeBookItemsResultVo> result) {
          hideState();
          // A null total becomes "0.00". total and total_refund are printed as they arrive, while
          // amount_total is rounded to two places HALF_UP, so 12.345 shows as 12.35 and 7 as 7.00.
          mZongjiJinEText.setText("总收入:" + (result.data.total == null ? "0.00" : result.data.total) + "元，总退款:" + (result.data.total_refund == null ? "0.00" : result.data.total_refund) + "元, 合计:" +
            (result.data.amount_total == null ? "0.00" : result.data.amount_total.setScale(2, RoundingMode.HALF_UP).toPlainString()) + "元");
          mGongXBiText.setText("共" + result.data.number + "笔");
          // The adapter is created on the first success only, so a retry reuses it and its click
          // listener.
          if (adapter == null) {
            adapter = new ShouRuShuJuShaiXuanResultAdapter(activity);
            actRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ItemClick());
          }
          List<TimeBookItemVo> itemVoList = result.data.list;
          // Clearing before addAll replaces the rows rather than appending, so a repeated load
          // shows no duplicates.
          adapter.clear();
          adapter.addAll(itemVoList);
        }

        @Override
        protected void onFailure(int code, String msg) {
          showErrorState();
        }
      });
  }

  @Override
  protected void initListener() {
  }

  protected void releaseResources() {

  }

  /**
   * Maps a tapped position back to its record through the adapter and passes only the record's id
   * to the detail screen.
   */
  class ItemClick implements RecyclerArrayAdapter.OnItemClickListener {

    @Override
    public void onItemClick(int position) {
      TimeBookItemVo itemVo = adapter.getItem(position);
      Bundle b = new Bundle();
      b.putInt("id", itemVo.id);
      openActivity(JiaoYiXiangQingActivity.class, b);
    }

  }
}
