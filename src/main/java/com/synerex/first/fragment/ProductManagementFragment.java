package com.synerex.first.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.f;
import com.blankj.utilcode.util.i;
import com.synerex.first.R;
import com.synerex.first.adapter.ProductManageAdapter;
import com.synerex.first.fragment.base.BaseFragment;
import com.synerex.first.model.GoodBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.b.a_2;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b;
import com.scwang.smartrefresh.layout.c.d;

import java.util.List;

/**
 * Shows one tab of goods, chosen by the server type stored in the arguments, with pull-to-refresh
 * and no load-more.
 */
public class ProductManagementFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    public j refreshLayout;
    @BindView(R.id.east_recyclerview)
    EasyRecyclerView actRecyclerView;

    private int type;
    private ProductManageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.product_managemen_fragment_layout;
    }

    @Override
    protected void initView() {
        // getArguments() is only set by newInstance, so creating this fragment any other way
        // leaves it null here.
        type = getArguments().getInt("type");
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void reload() {
        // Reloading and resuming both fetch the full list again, so every return to this tab
        // repeats the request.
        super.reload();
        loadData();
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        f.b(TAG, "setUserVisibleHint - " + type);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        f.b(TAG, "onHiddenChanged - " + type);
    }

    @Override
    public void onResume() {
        super.onResume();
        f.b(TAG, "onResume - " + type);
        // The load runs on each resume rather than once at view creation, so the list follows
        // changes made on other screens.
        loadData();
    }

    /**
     * Tab positions 0 to 3 become server types 3, 1, 0 and 2; any other position is passed through
     * unchanged.
     */
    public static ProductManagementFragment newInstance(int pos) {

        // map the tab position to the type value sent to the server
        if(pos == 0){
            pos = 3;
        }else if(pos == 1){
            // Position 1 already equals its type, kept as its own branch so the four cases read as
            // one table.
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
        // The divider height is zero, so items sit flush.
        a_2 decoration = new a_2(getResources().getColor(R.color.app_bg_color), i.a(0.0F), 0, 0);
        decoration.a(false);
        decoration.b(true);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        actRecyclerView.a(decoration);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        View emptyView = View.inflate(getContext(), R.layout.view_list_null, null);
        actRecyclerView.setEmptyView(emptyView);
    }

    protected void initRefreshLayout() {
        // Refresh and load-more are switched by overridable hooks, so a subclass can change either
        // without editing this method.
        if (isRefreshEnabled()) {
            refreshLayout.c(true);
            refreshLayout.a(new d() {
                @Override
                public void a_(j refreshLayout) {
                    loadData();
                }
            });
        } else {
            refreshLayout.c(false);
        }

        if (isLoadMoreEnabled()){
            refreshLayout.b(true);
            // The load-more listener is empty, since one request already asks for up to 2000 items
            // on page 1.
            refreshLayout.a(new b() {
                @Override
                public void a(j refreshLayout) {
                }
            });
        } else {
            refreshLayout.b(false);
        }

    }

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
        // Page 1 with a size of 2000 fetches the whole list in one call, so nothing past the
        // 2000th item is ever shown.
        ApiClient.getInstance().getGoods(type,1,2000)
                .compose(lifecycleProvider)
                .subscribe(new HttpResultObserver<List<GoodBean>>(getActivity()) {

                    @Override
                    protected void onSuccess(HttpResult<List<GoodBean>> result) {
                        hideLoading();
                        // The refresh spinner is stopped on both success and failure, so a pull
                        // never stays stuck.
                        refreshLayout.b();
                        // The adapter is created once and reused, so later loads replace its
                        // contents instead of building a new one.
                        if(adapter == null){
                            adapter = new ProductManageAdapter(getActivity());
                            actRecyclerView.setAdapter(adapter);
                        }
                        // Clearing before adding stops a reload from adding the same goods a
                        // second time.
                        adapter.d();
                        adapter.a(result.data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        showError();
                        refreshLayout.b();
                    }

                });
    }
}
