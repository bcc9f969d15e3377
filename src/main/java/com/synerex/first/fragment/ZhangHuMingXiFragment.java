/*
 * Lists account records for one status and opens ZhangHuMingXiDetailsActivity with the tapped
 * record. The fragment itself is the item click listener and is attached when the first successful
 * load creates the adapter. Data is fetched in onViewCreated and on retry, and callers outside the
 * fragment can ask for a reload through loadIfViewCreated, which does nothing until onCreateView
 * has set the viewCreated flag.
 */
package com.synerex.first.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.synerex.first.R;
import com.synerex.first.activity.ZhangHuMingXiDetailsActivity;
import com.synerex.first.adapter.ZhangHuMingXiAdapter;
import com.synerex.first.fragment.base.BaseFragment;
import com.synerex.first.model.AccountRecordBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ZhangHuMingXiFragment extends BaseFragment implements RecyclerArrayAdapter.OnItemClickListener{


    @BindView(R.id.east_recyclerview)
    EasyRecyclerView actRecyclerView;

    private int status;
    private ZhangHuMingXiAdapter adapter;

    /**
     * Only ever set to true, in onCreateView; it gates loadIfViewCreated.
     */
    private AtomicBoolean viewCreated = new AtomicBoolean(false);

    /**
     * A call made before onCreateView has run is ignored, not queued, so no load starts before the
     * view exists.
     */
    public void loadIfViewCreated() {
        if (viewCreated.get()) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Set before calling super, so the flag is already true while the base class builds the
        // view.
        viewCreated.set(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhang_hu_ming_xi;
    }

    @Override
    protected void initView() {
        status = getArguments().getInt("status");
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    public static ZhangHuMingXiFragment newInstance(int status) {
        ZhangHuMingXiFragment fragment = new ZhangHuMingXiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    private void initRecyclerView(){
        // 10 dp dividers in app_bg_color between records; the last item, headers and footers get
        // none.
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color.app_bg_color), SizeUtils.dp2px(10.0F), 0, 0);
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        actRecyclerView.addItemDecoration(decoration);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        View emptyView = View.inflate(getContext(), R.layout.view_list_null, null);
        actRecyclerView.setEmptyView(emptyView);
    }


    @Override
    public void onItemClick(int position) {
        // Reads the record from the adapter's current items and passes it under "record" with
        // putSerializable, so AccountRecordBean has to be Serializable.
        AccountRecordBean bean = adapter.getAllData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("record", bean);
        openActivity(ZhangHuMingXiDetailsActivity.class, bundle);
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

    private void loadData(){
        showLoading(false);
        // Fetches every record in one request with the fixed arguments 1 and 2000.
        ApiClient.getInstance().getAccountRecords(status,1,2000)
                .compose(retryTransformer)
                .subscribe(new HttpResultObserver<List<AccountRecordBean>>(getActivity()) {

                    @Override
                    protected void onSuccess(HttpResult<List<AccountRecordBean>> result) {
                        showContent();
                        if(adapter == null){
                            adapter = new ZhangHuMingXiAdapter(getActivity());
                            actRecyclerView.setAdapter(adapter);
                            // Registered only when the adapter is first created, so the fragment
                            // is attached as listener once.
                            adapter.setOnItemClickListener(ZhangHuMingXiFragment.this);
                        }
                        adapter.clear();
                        adapter.addAll(result.data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // A failed request shows the empty view without clearing the adapter.
                        showEmptyView();
                    }

                });
    }
}
