/*
 * Lists the orders for one tab and reloads them on demand. newInstance stores a tab index that
 * initData maps to a query type. loadOrders sends that type with the current search keyword and
 * replaces the whole list with the result. Loads start when the view is created, when the page
 * becomes visible after that, on pull-to-refresh, on retry, on a SearchOrderEvent and on a
 * successful WEXBusEvent.
 */
package com.synerex.first.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.synerex.first.R;
import com.synerex.first.activity.OrderDetailsActivity;
import com.synerex.first.adapter.OrderListAdapter;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.event_bus.SearchOrderEvent;
import com.synerex.first.fragment.base.BaseFragment;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.OrderBean;
import com.synerex.first.pay.WEXBusEvent;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class OrderListFragment extends BaseFragment implements RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.east_recyclerview)
    EasyRecyclerView actRecyclerView;
    private OrderListAdapter adapter;
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;

    /**
     * Null until the first SearchOrderEvent and kept afterwards, so every later reload of any kind
     * reuses the last keyword.
     */
    private String keyword;
    private int type;


    /**
     * Set in onViewCreated; setUserVisibleHint checks it so that a visibility change arriving
     * before the view exists does not start a load against unbound views.
     */
    private boolean isViewCreated = false;

    @Override
    protected void initData() {
        //把页签序号换成查询使用的类型值
        type = getArguments().getInt("type");
        // Index 2 maps to 20, while 0 and 1 keep their values and any other index passes through
        // unchanged. For example, newInstance(2) queries with type 20.
        if (type == 0) {
            type = 0;
        } else if (1 == type) {
            type = 1;
        } else if (2 == type) {
            type = 20;
        }

        initRecyclerView();
        initRefresh();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.order_list_fragment_layout;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        // Items get a 10dp gap drawn in the app background color, with none after the last item or
        // around header and footer.
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color.app_bg_color), SizeUtils.dp2px(10.0F), 0, 0);
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        actRecyclerView.addItemDecoration(decoration);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));//设置下拉颜色

        // EasyRecyclerView shows this view in place of the list when the adapter holds no items.
        View view = View.inflate(getContext(),R.layout.view_list_null,null);
        actRecyclerView.setEmptyView(view);
    }

    protected void initRefresh() {
        // Both switches are protected methods, so a subclass can change refresh and load-more
        // behavior without touching this setup.
        if (isRefreshEnabled()) {
            refreshLayout.setEnableRefresh(true);//启用刷新
            refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    // A pull-to-refresh reruns the full query, and loadOrders calls finishRefresh
                    // on both success and failure so the spinner stops.
                    loadOrders();
                }
            });
        } else {
            refreshLayout.setEnableRefresh(false);//禁用刷新
        }
        if (isLoadMoreEnabled()) {
            refreshLayout.setEnableLoadMore(true);//启用加载更多
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {}
            });
        } else {
            refreshLayout.setEnableLoadMore(false);//禁止加载更多
        }
    }

    @Override
    protected void initView() {
    }


    /**
     * position indexes into the adapter's current data, which the latest successful load replaced
     * in full.
     */
    @Override
    public void onItemClick(int position) {
        //跳转到订单详情页面
        OrderBean data = adapter.getAllData().get(position);
        int id = data.id;
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", id);
        openActivity(OrderDetailsActivity.class, bundle);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated && isVisibleToUser) {
            loadOrders();
        }
    }

    @Subscribe
    public void onSearching(SearchOrderEvent event) {
        this.keyword = event.keyword;
        loadOrders();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        loadOrders();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadOrders();
    }

    private void loadOrders() {
        showLoading(false);
        // The keyword may be null, and the type, 1 and 200 are passed as given. With load-more
        // disabled, this single call is the only source of list data.
        ApiClient.getInstance().searchOrders(this.keyword, type, 1, 200)
                .compose(retryTransformer)
                .subscribe(new HttpResultObserver<List<OrderBean>>(getActivity()) {
                    @Override
                    protected void onSuccess(HttpResult<List<OrderBean>> result) {
                        showContent();
                        refreshLayout.finishRefresh();
                        // The adapter is created and wired to this fragment's onItemClick only on
                        // the first success, so the list has no adapter until a load succeeds.
                        if (adapter == null) {
                            adapter = new OrderListAdapter(getActivity());
                            actRecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(OrderListFragment.this);
                        }
                        // Clearing before addAll makes each load replace the list rather than
                        // append to it.
                        adapter.clear();
                        adapter.addAll(result.data);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        showEmptyView();
                        refreshLayout.finishRefresh();
                        com.blankj.utilcode.util.ToastUtils.showShort(message);
                    }
                });
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Subscribe
    public void subscribePayCallback(WEXBusEvent event) {
        // Reloads only when the event reports success, after a long toast; other events are
        // ignored.
        if (event.success()) {
            com.blankj.utilcode.util.ToastUtils.showLong("已成功支付退款");
            loadOrders();
        }
    }
}
