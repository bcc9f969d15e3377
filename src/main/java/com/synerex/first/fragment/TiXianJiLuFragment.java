/*
 * Lists account cash records for one status value, read from the "status" argument that
 * newInstance stores unchanged. initView reads that status and sets up the recycler view; loadData
 * fetches the records from ApiClient when the view is created and again on retry, and on success
 * replaces the adapter contents. Resuming the fragment only logs.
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
import com.synerex.first.adapter.AccountCashAdapter;
import com.synerex.first.fragment.base.BaseFragment;
import com.synerex.first.model.AccountCashBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

public class TiXianJiLuFragment extends BaseFragment {


    @BindView(R.id.east_recyclerview)
    EasyRecyclerView actRecyclerView;

    /**
     * Boxed Integer, but set only from getInt, so it holds 0 rather than null when the argument is
     * absent.
     */
    private Integer status;
    private AccountCashAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tixian_jilu;
    }

    @Override
    protected void initView() {
        status = getArguments().getInt("status");
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData reads status, so it relies on initView having already run.
        loadData();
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
        LogUtils.e(tag, "setUserVisibleHint - ");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(tag, "onHiddenChanged - ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs; the records are not refetched on resume.
        LogUtils.e(tag, "onResume - ");
    }

    public static TiXianJiLuFragment newInstance(int pos) {
        TiXianJiLuFragment fragment = new TiXianJiLuFragment();
        Bundle bundle = new Bundle();
        // e.g. newInstance(2) makes getCashAccounts receive status 2.
        bundle.putInt("status", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    private void initRecyclerView(){
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color.app_bg_color), SizeUtils.dp2px(0.0F), 0, 0);
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        actRecyclerView.addItemDecoration(decoration);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        // Uses view_list_null_02, a different empty layout from the other list fragments in this
        // package.
        View emptyView = View.inflate(getContext(), R.layout.view_list_null_02, null);
        actRecyclerView.setEmptyView(emptyView);
    }


    private void loadData(){
        showLoading(false);
        // Fetches every record in one request with the fixed arguments 1 and 2000.
        ApiClient.getInstance().getCashAccounts(status,1,2000)
                .compose(retryTransformer)
                .subscribe(new HttpResultObserver<List<AccountCashBean>>(getActivity()) {

                    @Override
                    protected void onSuccess(HttpResult<List<AccountCashBean>> result) {
                        showContent();
                        // Built on the first success and reused; clear then addAll swaps in the
                        // new records instead of appending.
                        if(adapter == null){
                            adapter = new AccountCashAdapter(getActivity());
                            actRecyclerView.setAdapter(adapter);
                        }
                        adapter.clear();
                        adapter.addAll(result.data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // A failed request shows the empty view without clearing the adapter.
                        showEmptyView();;
                    }

                });
    }
}
