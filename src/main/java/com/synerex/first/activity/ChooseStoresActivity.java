/*
 * Shows the store list and returns the id of the store the user taps. initView builds the adapter
 * before initData asks the server for the stores, and loadStores needs that order. Tapping a row
 * finishes with RESULT_OK and the id in the "store_id" extra. Swiping a row to the right side
 * reveals a delete item; confirming in a dialog calls deleteStore and, if the call succeeds,
 * removes the row locally. The "new store" button, throttled to one click per second, opens
 * AddNewStoreActivity.
 */
package com.synerex.first.activity;

import kotlin.Unit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.ChooseStoresAdapter;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.StoreBean;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.DialogFactory;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择门店页面
 */
public class ChooseStoresActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.act_recyclerview)
    SwipeMenuRecyclerView actRecyclerView;
    @BindView(R.id.act_new_stores)
    Button actNewStores;


    /**
     * Each row gets a single red delete item on the right side, 60dp-resource wide and as tall as
     * the row; there is no left menu.
     */
    private SwipeMenuCreator swipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dimen_60);

            SwipeMenuItem deleteItem = new SwipeMenuItem(ChooseStoresActivity.this)
                    .setBackground(R.color.detel_color)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    private SwipeMenuItemClickListener swipeItemClickListener=new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes right away, so the row slides back whether or not the user confirms.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // The position taken at tap time is used later, both to look up the store id and to
            // remove the row once the server confirms.
            int position = menuBridge.getAdapterPosition();

            // Only the right menu is handled; any other direction does nothing.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION){
                DialogFactory.createCancelableDialog(activity, "确定要删除这个门店吗？", null, "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setNetworkState(false);
                        int store_id = adapter.getStores().get(position).id;
                    ApiClient.getInstance().deleteStore(store_id)
                            .compose(requestTransformer)
                            .subscribe(new HttpResultObserver<Object>(activity) {
                                @Override
                                protected void onSuccess(HttpResult<Object> result) {
                                    hideState();
                                ToastUtils.showShort(result.message);
                                    // On success the row is removed from the adapter directly
                                    // instead of reloading the whole list.
                                    adapter.removeStore(position);
                                }

                                @Override
                                protected void onFailure(int code, String message) {
                                    // On failure the row stays and the server's message is shown.
                                    hideState();
                                ToastUtils.showShort(message);
                                }
                            });
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        }
    };



    /**
     * Created in initRecyclerView; loadStores and the swipe handler both assume it already exists.
     */
    private ChooseStoresAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        loadStores();
    }

    private void loadStores() {
        setNetworkState(true);
        ApiClient.getInstance().getStoreList()
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<List<StoreBean>>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<List<StoreBean>> result) {
                        hideState();
                        // Replaces the adapter's contents with the server list.
                        adapter.setStores(result.data);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        showErrorState();
                    }
                });
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadStores();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initRecyclerView();
    }

    @Override
    protected void initListener() {
        // throttleFirst lets through the first click in each one-second window and drops the rest.
        // bindToLifecycle ends the subscription with the activity's lifecycle.
        com.jakewharton.rxbinding3.view.RxView.clicks(actNewStores)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(event -> {
                    onNewStoreClicked(event);
                });
    }

    private void onNewStoreClicked(Object event) throws Exception {
        openActivity(AddNewStoreActivity.class);
    }

    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.choose_stores));
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Gaps are 10dp in the background colour between rows, with none after the last row or
        // around headers and footers.
        com.jude.easyrecyclerview.decoration.DividerDecoration itemDecoration = new com.jude.easyrecyclerview.decoration.DividerDecoration(getResources().getColor(R.color.app_bg_color), com.blankj.utilcode.util.SizeUtils.dp2px(10f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        actRecyclerView.addItemDecoration(itemDecoration);
        actRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        actRecyclerView.setSwipeMenuItemClickListener(swipeItemClickListener);
        // Auto load-more is off and loading is marked finished with no more data, because the
        // whole list arrives in one request.
        actRecyclerView.setAutoLoadMore(false);
        actRecyclerView.loadMoreFinish(false,false);

        adapter = new ChooseStoresAdapter(this);
        // Tapping a row ends the screen at once with that store as the result.
        adapter.setOnItemClickListener(store -> {
            finishWithStore(store);
        });
        actRecyclerView.setAdapter(adapter);
    }

    private void finishWithStore(StoreBean store){
        Intent intent = new Intent();
        // Only the numeric id is returned; the caller reads it from "store_id".
        intent.putExtra("store_id",store.id);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_stores;
    }
}
