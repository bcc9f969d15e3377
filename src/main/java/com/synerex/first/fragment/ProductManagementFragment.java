/*
 * Shows one list of goods in a pull-to-refresh list, chosen by a numeric type read from the
 * fragment arguments. newInstance turns a tab position into that type and stores it under "type";
 * initView reads it back and sets up the refresh layout and the recycler view. loadData fetches
 * the goods from ApiClient on every resume, on pull-to-refresh and on retry, and replaces the
 * adapter contents on success. Both the success and the failure callback stop the refresh
 * animation.
 */
package com.synerex.first.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.synerex.first.R;
import com.synerex.first.adapter.ProductManageAdapter;
import com.synerex.first.fragment.base.BaseFragment;
import com.synerex.first.model.GoodBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProductManagementFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.east_recyclerview)
    EasyRecyclerView actRecyclerView;

    /**
     * Value sent to getGoods, set in initView from the "type" argument after the position mapping
     * in newInstance.
     */
    private int type;
    /**
     * Created on the first successful load and reused afterwards, so later loads only swap its
     * items.
     */
    private ProductManageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.product_managemen_fragment_layout;
    }

    @Override
    protected void initView() {
        // Requires arguments to be set, as newInstance does; Bundle.getInt returns 0 when the key
        // is absent, which would request type 0.
        type = getArguments().getInt("type");
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadData();
    }

    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(tag, "setUserVisibleHint - " + type);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(tag, "onHiddenChanged - " + type);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(tag, "onResume - " + type);
        // Loading here, not in onViewCreated, refetches the list each time the fragment comes back
        // to the foreground.
        loadData();
    }

    /**
     * Positions map to types as 0 to 3, 1 to 1, 2 to 0 and 3 to 2; any other position is stored
     * unchanged, e.g. position 5 gives type 5.
     */
    public static ProductManagementFragment newInstance(int pos) {

        // map the tab position to the type value sent to the server
        if(pos == 0){
            pos = 3;
        }else if(pos == 1){
            pos = 1;
        }else if(pos == 2){
            pos = 0;
        }else if(pos == 3){
            pos = 2;
        }

        ProductManagementFragment fragment = new ProductManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", pos);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initRecyclerView(){
        // Divider height is dp2px(0), i.e. 0 px; unlike the other list fragments here, headers and
        // footers are included in the decoration.
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color.app_bg_color), SizeUtils.dp2px(0.0F), 0, 0);
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(true);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        actRecyclerView.addItemDecoration(decoration);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        // Inflated without a parent and handed to the recycler view, which shows it in place of
        // the list when the adapter is empty.
        View emptyView = View.inflate(getContext(), R.layout.view_list_null, null);
        actRecyclerView.setEmptyView(emptyView);
    }

    protected void initRefreshLayout() {
        // Pull-to-refresh calls loadData directly; since isLoadMoreEnabled returns false, the
        // load-more branch below is not taken and load-more stays disabled.
        if (isRefreshEnabled()) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    loadData();
                }
            });
        } else {
            refreshLayout.setEnableRefresh(false);
        }

        if (isLoadMoreEnabled()){
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                }
            });
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

    }

    /**
     * These two protected hooks decide what initRefreshLayout turns on; overriding them is the way
     * to change that.
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    private void loadData(){
        showLoading(false);
        // Fetches the whole list in one request with the fixed arguments 1 and 2000; type must
        // already be set by initView.
        ApiClient.getInstance().getGoods(type,1,2000)
                .compose(retryTransformer)
                .subscribe(new HttpResultObserver<List<GoodBean>>(getActivity()) {

                    @Override
                    protected void onSuccess(HttpResult<List<GoodBean>> result) {
                        showContent();
                        refreshLayout.finishRefresh();
                        // The adapter is built only on the first success; clear followed by addAll
                        // then replaces earlier items rather than appending to them.
                        if(adapter == null){
                            adapter = new ProductManageAdapter(getActivity());
                            actRecyclerView.setAdapter(adapter);
                        }
                        adapter.clear();
                        adapter.addAll(result.data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        showEmptyView();
                        // finishRefresh also runs on failure, so a pull-to-refresh never leaves
                        // the spinner turning.
                        refreshLayout.finishRefresh();
                    }

                });
    }
}
