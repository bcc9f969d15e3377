/*
 * Screen listing income records fetched through getTimeBooks, with a title-bar action that opens
 * ShouRuShuJuShaiXuanActivity. Each loaded TimeBookVo is wrapped in a TimeBookMultipleItemVo of
 * type 30, and the resulting list replaces the adapter's contents. The adapter and its click
 * listener are created on the first successful load and reused by later loads such as onRetry. A
 * failed load shows the error state, from which onRetry reloads.
 */
package com.synerex.first.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.ShouRuShuJuAdapter;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.vo.TimeBookMultipleItemVo;
import com.synerex.first.model.vo.TimeBookVo;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShouRuShuJuActivity extends BaseActivity {

    @BindView(R.id.east_recyclerview)
    EasyRecyclerView actRecyclerView;
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;

    private ShouRuShuJuAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouru_shuju;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        titleBar.setTitleText("收入数据");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right title text opens the filter screen. No result is read back here.
        titleBar.setRightTitle("筛选");
        titleBar.setRightTitleVisibility(true);
        titleBar.setRightColor(getResources().getColor(R.color.black));
        titleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ShouRuShuJuShaiXuanActivity.class);
            }
        });
    }

    private void initRecyclerView() {
        //设置分割线
        DividerDecoration dividerDecoration = new DividerDecoration(getResources().getColor(R.color.app_bg_color), SizeUtils.dp2px(0), 0, 0);
        dividerDecoration.setDrawLastItem(false);
        dividerDecoration.setDrawHeaderFooter(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        actRecyclerView.addItemDecoration(dividerDecoration);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        // EasyRecyclerView shows this inflated view whenever the adapter holds no items.
        View view = View.inflate(context, R.layout.view_list_null, null);
        actRecyclerView.setEmptyView(view);
    }

    @Override
    protected void initData() {
        loadIncomeData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadIncomeData();
    }

    @Override
    protected void initParams() {
    }

    protected void releaseResources() {

    }

    private void loadIncomeData() {
        setNetworkState(true);
        ApiClient
                .getInstance()
                .getTimeBooks()
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<List<TimeBookVo>>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<List<TimeBookVo>> result) {
                        hideState();
                        // Null data leaves the current list untouched. An empty list still runs
                        // below, clearing the adapter and showing the empty view.
                        if (result.data == null) return;

                        // Built only once, so the item click listener is not registered again on
                        // reloads.
                        if (adapter == null) {
                            adapter = new ShouRuShuJuAdapter(ShouRuShuJuActivity.this.activity);
                            actRecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The cast holds because every item added below is a
                                    // TimeBookMultipleItemVo.
                                    TimeBookMultipleItemVo vo = (TimeBookMultipleItemVo) adapter.getItem(position);
                                    // Only type 20 items open the transaction detail, using the id
                                    // from timeBookItemVo. Items built below are type 30, so
                                    // a tap on them does nothing.
                                    if (vo.type == 20) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", vo.timeBookItemVo.id);
                                        openActivity(JiaoYiXiangQingActivity.class, bundle);
                                    }
                                }
                            });
                        }

                        // Example: three TimeBookVo entries become three items of type 30, each
                        // with only timeBookVo set.
                        List<TimeBookMultipleItemVo> data = new ArrayList<>();
                        for (int i = 0; i < result.data.size(); i++) {
                            TimeBookMultipleItemVo multipleItemVo = new TimeBookMultipleItemVo();
                            multipleItemVo.type = 30;
                            multipleItemVo.timeBookVo = result.data.get(i);
                            data.add(multipleItemVo);
                        }
                        // Clearing before addAll makes a reload replace the list rather than
                        // append to it.
                        adapter.clear();
                        adapter.addAll(data);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        showErrorState();
                    }
                });
    }
}
