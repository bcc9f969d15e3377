package com.synerex.first.activity;

import a.b_2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.j;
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
import com.yanzhenjie.recyclerview.swipe.e;
import com.yanzhenjie.recyclerview.swipe.f;
import com.yanzhenjie.recyclerview.swipe.g;
import com.yanzhenjie.recyclerview.swipe.h;
import com.yanzhenjie.recyclerview.swipe.i;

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
     * Each row gets one right-swipe menu item, "删除". It is 60dp wide and fills the row height.
     */
    private g swipeMenuCreator=new g() {
        @Override
        public void a(e swipeLeftMenu, e swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dimen_60);

            h deleteItem = new h(ChooseStoresActivity.this)
                    .a(R.color.detel_color)
                    .a("删除")
                    .b(Color.WHITE)
                    .c(width)
                    .d(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.a(deleteItem);
        }
    };
    private i swipeItemClickListener=new i() {
        @Override
        public void a(f menuBridge) {
            // Closes the open swipe menu before the dialog is shown.
            menuBridge.d();
            int menuPosition = menuBridge.a();
            int position = menuBridge.c();
            menuBridge.b();

            // A menu position of -1 is the only case handled; any other value does nothing.
            if (menuPosition == -1){
                DialogFactory.createDialogNoCancel(mActivity, "确定要删除这个门店吗？", null, "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(false);
                        // The position is captured when the swipe happens. If the list changes
                        // before the user confirms, this index can point to a different store or
                        // go out of range.
                        int store_id = adapter.getData().get(position).id;
                    ApiClient.getInstance().deleteStore(store_id)
                            .compose(bindUntilDestroy)
                            .subscribe(new HttpResultObserver<Object>(mActivity) {
                                @Override
                                protected void onSuccess(HttpResult<Object> result) {
                                    hideLoading();
                                j.a(result.message);
                                    // The row is removed locally only after the server confirms
                                    // the delete, so a failed request leaves the list unchanged.
                                    adapter.removeItem(position);
                                }

                                @Override
                                protected void onFailure(int code, String message) {
                                    hideLoading();
                                j.a(message);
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



    private ChooseStoresAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        loadStores();
    }

    /**
     * Only initData calls this, at creation time, and reload calls it again. Stores added on
     * another page will not show up until the list is reloaded.
     */
    private void loadStores() {
        showLoading(true);
        ApiClient.getInstance().getStoreList()
                .compose(bindUntilDestroy)
                .subscribe(new HttpResultObserver<List<StoreBean>>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResult<List<StoreBean>> result) {
                        hideLoading();
                        // Replaces the adapter data with whatever the server sent, which may be
                        // null.
                        adapter.setData(result.data);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        showError();
                    }
                });
    }

    @Override
    protected void onReload() {
        super.onReload();
        loadStores();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        com.gyf.barlibrary.f.a(this).a(true, 0.2f).a();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initRecyclerView();
    }

    @Override
    protected void bindEvents() {
        // throttleFirst lets one click through per second, so repeated taps open the add-store
        // page only once.
        com.jakewharton.rxbinding3.b.a_2.a(actNewStores)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(event -> {
                    onNewStoreClicked(event);
                });
    }

    private void onNewStoreClicked(b_2 event) throws Exception {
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
        com.jude.easyrecyclerview.b.a_2 itemDecoration = new com.jude.easyrecyclerview.b.a_2(getResources().getColor(R.color.app_bg_color), com.blankj.utilcode.util.i.a(10f), 0, 0);
        itemDecoration.a(false);
        itemDecoration.b(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        actRecyclerView.addItemDecoration(itemDecoration);
        actRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        actRecyclerView.setSwipeMenuItemClickListener(swipeItemClickListener);
        actRecyclerView.setAutoLoadMore(false);
        // Load-more is switched off because the whole store list comes in a single request.
        actRecyclerView.a(false,false);

        adapter = new ChooseStoresAdapter(this);
        adapter.setOnItemClickListener(store -> {
            finishWithStore(store);
        });
        actRecyclerView.setAdapter(adapter);
    }

    /**
     * Only the store id is returned to the caller, under the key "store_id".
     */
    private void finishWithStore(StoreBean store){
        Intent intent = new Intent();
        intent.putExtra("store_id",store.id);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_stores;
    }
}
