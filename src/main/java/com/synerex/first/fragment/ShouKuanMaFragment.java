/*
 * Lists QR code entries for one status value and opens a detail screen for the tapped one.
 * newInstance stores the given position as the "status" argument; initView reads it and sets up
 * the recycler view, and loadData fetches the entries from ApiClient when the view is created and
 * on retry. The first successful load creates the adapter and its click handler, which passes
 * either the entry's payurl or its wifiurl, depending on status, to ShouKuanMaDetailActivity under
 * "url". Unlike the goods list, this fragment does not reload on resume and sets up no
 * pull-to-refresh.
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
import com.synerex.first.activity.ShouKuanMaDetailActivity;
import com.synerex.first.adapter.QrCodeAdapter;
import com.synerex.first.fragment.base.BaseFragment;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.QrCodeBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

public class ShouKuanMaFragment extends BaseFragment {

    @BindView(R.id.east_recyclerview)
    EasyRecyclerView actRecyclerView;

    /**
     * Boxed, but assigned only from getInt, so it is never null after initView; the comparison
     * with 0 below unboxes it.
     */
    private Integer status;
    private QrCodeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoukuanma;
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
        // Only logs; returning to this screen shows the data from the last load without
        // refetching.
        LogUtils.e(tag, "onResume - ");
    }

    /**
     * The position is stored as status unchanged, e.g. position 1 makes getQrCodes receive 1.
     */
    public static ShouKuanMaFragment newInstance(int pos) {
        ShouKuanMaFragment fragment = new ShouKuanMaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", pos);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initRecyclerView(){
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color.app_bg_color), SizeUtils.dp2px(0.0F), 0, 0);
        decoration.setDrawLastItem(false);
        // Unlike ProductManagementFragment, headers and footers are excluded from the divider
        // decoration.
        decoration.setDrawHeaderFooter(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        actRecyclerView.addItemDecoration(decoration);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        View emptyView = View.inflate(getContext(), R.layout.view_list_null, null);
        actRecyclerView.setEmptyView(emptyView);
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    private void loadData(){
        showLoading(false);
        // getQrCodes takes only the status; no further arguments are sent.
        ApiClient.getInstance().getQrCodes(status)
                .compose(retryTransformer)
                .subscribe(new HttpResultObserver<List<QrCodeBean>>(getActivity()) {

                    @Override
                    protected void onSuccess(HttpResult<List<QrCodeBean>> result) {
                        showContent();
                        // The click listener is attached together with the adapter, so it is
                        // registered once however often the data reloads.
                        if(adapter == null){
                            adapter = new QrCodeAdapter(getActivity(),status);
                            actRecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The position indexes the adapter's current items, which the
                                    // latest successful load has replaced.
                                    QrCodeBean bean = adapter.getAllData().get(position);
                                    String url = "";
                                    // Status 0 opens the payurl; any other status, e.g. 1, opens
                                    // the wifiurl.
                                    if(status == 0){
                                        url = bean.payurl;
                                    }else {
                                        url = bean.wifiurl;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url);
                                    openActivity(ShouKuanMaDetailActivity.class, bundle);
                                }
                            });
                        }
                        // clear then addAll replaces the list instead of appending to it.
                        adapter.clear();
                        adapter.addAll(result.data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // A failed request shows the empty view; the adapter keeps the items from
                        // any earlier load.
                        showEmptyView();;
                    }

                });
    }
}
