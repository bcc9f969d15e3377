/*
 * Store home screen: it loads the home-page data for the current store and shows it. The data
 * fills the money, order and customer counts, a daily column chart, an account-book list, a status
 * badge and a scrolling notice marquee. The same data is then posted to the store-info event bus.
 * All loading goes through loadHomePage. It runs from four places: initData after a 500 ms delay,
 * pull-to-refresh, the fragment becoming visible again, and a store picked in
 * ChooseStoresActivity. Each of them reads the shared storeId field, where 0 selects the default
 * store endpoint. Most navigation taps open their screen only when MainActivity.checkShopStatus()
 * returns true.
 */
package com.synerex.first.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;
import com.synerex.first.activity.ChooseStoresActivity;
import com.synerex.first.activity.DaiKuanShenQingActivity;
import com.synerex.first.activity.DuanXinQunFaActivity;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.activity.MembershipManagementActivity;
import com.synerex.first.activity.OrderListActivity;
import com.synerex.first.activity.ProductManagementActivity;
import com.synerex.first.activity.ShouRuShuJuActivity;
import com.synerex.first.activity.StoreInformationActivity;
import com.synerex.first.activity.ZhangHuActivity;
import com.synerex.first.adapter.AccountBookAdapter;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.event_export.common.DefaultSmartEventBus;
import com.synerex.first.event_export.common.StoreInfoEvent;
import com.synerex.first.fragment.base.BaseFragment;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.NoticeBean;
import com.synerex.first.model.StoredatainfoBean;
import com.synerex.first.model.dto.HomePageDto;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.ColumnChartHelper;
import com.synerex.first.utils.DialogFactory;
import com.synerex.first.utils.ListUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import kotlin.Unit;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Uses members from BaseFragment that are not declared here: handler, tag, retryTransformer,
 * bindToLifecycle, the showLoading, showContent and showEmptyView states, and the openActivity
 * helpers.
 */
public class MainHomeFragment extends BaseFragment {

    /**
     * Filled by MainHomeFragment_ViewBinding from the layout returned by getLayoutId.
     * refreshLayout is configured in setupRefreshLayout and stopped on both the success and
     * failure paths of loadHomePage.
     */
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.store_name)
    TextView tvStoreName;
    @BindView(R.id.product_management)
    LinearLayout productManagement;
    @BindView(R.id.order_list)
    LinearLayout orderList;
    @BindView(R.id.membership_management)
    LinearLayout membershipManagement;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.storeMoney)
    TextView storeMoney;
    @BindView(R.id.storeOrder)
    TextView storeOrder;
    @BindView(R.id.storeUser)
    TextView storeUser;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.chart)
    ColumnChartView chart;
    @BindView(R.id.tv_char_null)
    TextView tvCharNull;
    @BindView(R.id.tv_account_book_null)
    TextView tvAccountBookNull;
    @BindView(R.id.account_book_listview)
    ListView accountBookListview;
    @BindView(R.id.iv_speaker2)
    ImageView ivSpeaker2;
    @BindView(R.id.m_ad_push_container)
    LinearLayout mAdPushContainer;
    @BindView(R.id.m_shouQianZhangHu_container)
    LinearLayout mShouQianZhangHuContainer;
    @BindView(R.id.m_pingtaizanzhu_container)
    LinearLayout mPingTaiZanZhuContainer;
    @BindView(R.id.m_shishizhangben_btn)
    TextView mShishiZhangBenBtn;


    /**
     * 0 means no store was explicitly chosen, so loadHomePage calls getStoreHomePage instead of
     * getStoreHomePageById. It changes only in onActivityResult, and only to a non-zero id.
     */
    private int storeId = 0;
    /**
     * Replaced with a new adapter on every successful load that has account-book entries.
     */
    AccountBookAdapter accountBookAdapter;
    /**
     * Kept in a field so the marquee click listener can look up a notice's content by its
     * position; showNotices overwrites it on each load.
     */
    List<NoticeBean> notices;

    /**
     * Lazy loading is off, so data loads from initData and onHiddenChanged rather than waiting for first
     * display.
     */
    public boolean isLazyLoadEnabled() {
        return false;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(statusBarView).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_home_fragment_layout;
    }

    @Override
    protected void initView() {
        // Only wires up listeners here; the first data load is started from initData.
        setClickListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //刷新界面
        if (!hidden) loadHomePage(storeId);
    }

    /**
     * @return 是否允许下拉刷新
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * @return 是否允许上拉加载更多
     */
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * With the current flag values, pull-to-refresh is on and calls loadHomePage, and load-more is
     * off. The refresh spinner is not stopped in onRefresh; loadHomePage's onSuccess and onFailure
     * each call finishRefresh.
     */
    protected void setupRefreshLayout() {
        //开启/禁用下拉刷新
        if (isRefreshEnabled()) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    //下拉刷新回调
                    //刷新主页数据
                    loadHomePage(storeId);
                }
            });

        } else {
            refreshLayout.setEnableRefresh(false);
        }
        //开启/禁用上啦加载
        if (isLoadMoreEnabled()) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    //上啦加载回调
                }
            });
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void initData() {
        // The refresh layout is configured before the delayed load. reloadHomePage reads storeId
        // when the posted task runs, not when it is posted.
        setupRefreshLayout();
        //延迟加载数据
        handler.postDelayed(this::reloadHomePage, 500);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 23333 is the same request code that the store-name click passes to
            // openActivityForResult for ChooseStoresActivity.
            if (requestCode == 23333) {
                // A missing extra yields 0, which is ignored, so the previously shown store stays
                // in place.
                int store_id = data.getIntExtra("store_id", 0);
                com.blankj.utilcode.util.LogUtils.e(tag, "store_id: ", store_id);
                if (store_id != 0) {
                    storeId = store_id;
                    loadHomePage(storeId);
                }
            }
        }
    }

    private void reloadHomePage() {
        loadHomePage(storeId);
    }


    private void setClickListeners() {
        // Tapping the store name opens the store picker; the chosen id comes back through
        // onActivityResult.
        tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityForResult(ChooseStoresActivity.class, 23333);
            }
        });
        productManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shop entry is gated by MainActivity.checkShopStatus(), and the cast
                // requires this fragment to be hosted by MainActivity. A false result means
                // nothing opens.
                if (((MainActivity) getActivity()).checkShopStatus()) {
                    openActivity(ProductManagementActivity.class);
                }
            }
        });
        orderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((MainActivity) getActivity()).checkShopStatus()) {
                    openActivity(OrderListActivity.class);
                }
            }
        });
        membershipManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((MainActivity) getActivity()).checkShopStatus()) {
                    openActivity(MembershipManagementActivity.class);
                }
            }
        });

        // throttleFirst lets only the first click in each one-second window through. For example,
        // taps at 0 ms, 300 ms and 1200 ms open the screen twice, at 0 and 1200. bindToLifecycle
        // ties the subscription to the fragment's lifecycle.
        RxView.clicks(mAdPushContainer)
                .compose(bindToLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSmsGroupSendClick);

        RxView.clicks(mShouQianZhangHuContainer)
                .compose(bindToLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAccountClick);

        RxView.clicks(mPingTaiZanZhuContainer)
                .compose(bindToLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onLoanApplyClick);

        RxView.clicks(mShishiZhangBenBtn)
                .compose(bindToLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onIncomeDataClick);

        // The tapped position is not used; every row opens the same screen as the real-time
        // bookkeeping button.
        accountBookListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (((MainActivity) getActivity()).checkShopStatus()) {
                    openActivity(ShouRuShuJuActivity.class);
                }
            }
        });
    }


    /**
     * 短信群发
     */
    private void onSmsGroupSendClick(Unit clickEvent) throws Exception {
        // The Unit parameter and throws Exception match RxJava's Consumer, so the method can be
        // passed to subscribe as a method reference. The click event itself is not read.
        if (((MainActivity) getActivity()).checkShopStatus()) {
            openActivity(DuanXinQunFaActivity.class);
        }
    }

    /**
     * 首页--账户
     */
    private void onAccountClick(Unit clickEvent) throws Exception {
        if (((MainActivity) getActivity()).checkShopStatus()) {
            openActivity(ZhangHuActivity.class);
        }
    }

    /**
     * 首页--贷款申请
     */
    private void onLoanApplyClick(Unit clickEvent) throws Exception {
        if (((MainActivity) getActivity()).checkShopStatus()) {
            openActivity(DaiKuanShenQingActivity.class);
        }
    }

    /**
     * 首页--实时记帐
     */
    private void onIncomeDataClick(Unit clickEvent) throws Exception {
        if (((MainActivity) getActivity()).checkShopStatus()) {
            openActivity(ShouRuShuJuActivity.class);
        }
    }

    /**
     * 加载主页数据
     */
    private void loadHomePage(int storeId) {
        // The loading state ends in onSuccess via showContent or in onFailure via showEmptyView.
        showLoading(false);
        Observable<HttpResult<HomePageDto>> observable;
        // A storeId of 0 uses the default home-page request; any other value asks for that store
        // by id.
        if (storeId == 0)
            observable = ApiClient.getInstance().getStoreHomePage();
        else
            observable = ApiClient.getInstance().getStoreHomePageById(storeId);
        // retryTransformer comes from BaseFragment. HttpResultObserver passes a successful result
        // to onSuccess and an error code with its message to onFailure.
        observable.compose(retryTransformer)
                .subscribe(new HttpResultObserver<HomePageDto>(getActivity()) {
                    @Override
                    protected void onSuccess(HttpResult<HomePageDto> result) {
                        showContent();
                        refreshLayout.finishRefresh();
                        // The " >" suffix marks the name as tappable; tapping it opens the store
                        // picker.
                        tvStoreName.setText(result.data.list.get_store.name + " >");
                        // TextUtils.isEmpty is true for both null and "", and either case shows
                        // "0".
                        if (TextUtils.isEmpty(result.data.list.storedatainfo.storeMoneyCount)) {
                            storeMoney.setText("0");
                        } else {
                            storeMoney.setText(result.data.list.storedatainfo.storeMoneyCount);
                        }

                        storeOrder.setText("交易共" + result.data.list.storedatainfo.storeOrderCount + "笔");
                        storeUser.setText("顾客共" + result.data.list.storedatainfo.storeUserCount + "人");

                        // The chart appears only when there is at least one daily entry; otherwise
                        // it is hidden and the tvCharNull placeholder is shown.
                        if (ListUtils.isNotEmpty(result.data.list.storedatainfo.storeOldAnyDay)) {
                            chart.setVisibility(View.VISIBLE);
                            tvCharNull.setVisibility(View.GONE);
                            showChart(result.data.list.storedatainfo.storeOldAnyDay);
                        } else {
                            chart.setVisibility(View.GONE);
                            tvCharNull.setVisibility(View.VISIBLE);
                        }
                        //账本记录
                        if (ListUtils.isNotEmpty(result.data.list.storedatainfo.storeOrder)) {
                            accountBookListview.setVisibility(View.VISIBLE);
                            tvAccountBookNull.setVisibility(View.GONE);
                            accountBookAdapter = new AccountBookAdapter(getActivity(), result.data.list.storedatainfo.storeOrder);
                            accountBookListview.setAdapter(accountBookAdapter);
                        } else {
                            accountBookListview.setVisibility(View.GONE);
                            tvAccountBookNull.setVisibility(View.VISIBLE);
                        }
                        //根据审核状态更新UI
                        if (result.data.list.get_store.is_online == 0) {
                            statusText = "已下线";
                            tvStatus.setText("已下线");
                            tvStatus.setTextColor(getResources().getColor(R.color.six_color));
                            tvStatus.setBackground(getResources().getDrawable(R.drawable.text_white_radius_bg_01));
                        } else {
                            if (result.data.list.get_store.status == 1) {
                                statusText = "审核中";
                                tvStatus.setText("审核中");
                                tvStatus.setTextColor(getResources().getColor(R.color.state_one_color));
                                tvStatus.setBackground(getResources().getDrawable(R.drawable.statu_one_bg_01));
                            } else if (result.data.list.get_store.status == 2) {
                                statusText = "运营中";
                                tvStatus.setText("运营中");
                                tvStatus.setTextColor(getResources().getColor(R.color.state_two_color));
                                tvStatus.setBackground(getResources().getDrawable(R.drawable.statu_two_bg_01));
                                //is_first 为 0 时弹框提示完善门店信息
                                if (result.data.is_first == 0) {
                                    DialogFactory.createCancelableDialog(getActivity(),
                                            "前往完善门店信息",
                                            null,
                                            "确定", "取消",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("store_id", SyneRexApp.getStoreInfo().get_store.id);
                                                    openActivity(StoreInformationActivity.class, bundle);
                                                }
                                            },
                                            null).show();
                                }
                            } else if (result.data.list.get_store.status == 3) {
                                statusText = "已驳回";
                                tvStatus.setText("已驳回");
                                tvStatus.setTextColor(getResources().getColor(R.color.state_three_color));
                                tvStatus.setBackground(getResources().getDrawable(R.drawable.statu_three_bg_01));
                            }
                        }
                        // Notices are rendered first. Then the response's list is posted so
                        // event-bus subscribers get the same store data. checkShopStatus is called
                        // last, and its return value is discarded here.
                        showNotices(result.data.notice);
                        //将主页数据发送到eventbus
                        DefaultSmartEventBus.storeInfo().post(new StoreInfoEvent(result.data.list));

                        //检查店铺状态
                        ((MainActivity) getActivity()).checkShopStatus();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // On failure the content is swapped for the empty view, the refresh
                        // spinner stops, and the server message is shown as a short toast.
                        showEmptyView();
                        refreshLayout.finishRefresh();
                        com.blankj.utilcode.util.ToastUtils.showShort(msg);
                    }
                });
    }

    private String statusText;

    /**
     * Numbering starts at 1, so titles "A" and "B" become "1、A" and "2、B". A null or empty list
     * becomes a single 暂无公告 item. Each item is tinted with text_color over its full length.
     */
    private void showNotices(List<NoticeBean> list) {
        notices = list;
        List<CharSequence> infos = new ArrayList<>();
        if (notices != null && !notices.isEmpty()) {
            int i = 1;
            for (NoticeBean notice : notices) {
                String text = i + "、" + notice.title;
                SpannableString content = new SpannableString(text);
                content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infos.add(content);
                i++;
            }
        } else {
            String text = "暂无公告";
            SpannableString content = new SpannableString(text);
            content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            infos.add(content);
        }
        // startWithList replaces any earlier marquee items. The listener is registered again on
        // every load and reads the notices field.
        marqueeView.startWithList(infos);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // A tap on the placeholder item does nothing. Any other tap opens the notice at
                // the same index in a simple dialog.
                if (position == 0 && textView.getText().toString().equals("暂无公告")) {

                } else {
                    DialogFactory.createSimpleDialog(getActivity(), notices.get(position).content, "确定", null).show();
                }
            }
        });
    }

    /**
     * Builds two parallel lists in input order, so column i is labelled with the date of entry i
     * and its height comes from that entry's total.
     */
    private void showChart(List<StoredatainfoBean.StoreOldAnyDay> storeOldAnyDay) {
        List<String> labelList = new ArrayList<>();
        List<Float> dataList = new ArrayList<>();
        for (StoredatainfoBean.StoreOldAnyDay bean : storeOldAnyDay) {
            labelList.add(bean.date);
            dataList.add(Float.valueOf(bean.total));
        }
        // ColumnChartHelper binds the labels and values to the chart view.
        ColumnChartHelper.bindColumnData(chart, labelList, dataList);
    }


}
