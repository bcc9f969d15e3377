/*
 * Screen with a switch that allows voice announcements, plus a list of stores whose first entry's
 * allow value mirrors the switch. initData and onRetry both load the store list. On success the
 * adapter is filled, and the switch and the store container follow data.get(0).allow. A tap sets
 * the switch locally, writes the new value into storeList.get(0).allow and sends it to the server,
 * and a failed request rolls the change back. storeList is the state shared by loading, tapping
 * and rollback, and it stays null until the first successful load.
 */
package com.synerex.first.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.YuYinSheZhiItemAdapter;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.StoreBean;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.SwitchButton;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

public class ShouKuanYuYinSheZhiActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_top)
    RelativeLayout mTop;
    @BindView(R.id.m_recycler_view)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.m_dianpu_container)
    RelativeLayout mDianpuContainer;
    @BindView(R.id.m_yunxuYuyinBobao_switch)
    SwitchButton mYunxuYuyinBobaoSwitch;

    /**
     * Holds the result of the last successful load, which may itself be null or empty. Every use
     * checks both cases before touching element 0.
     */
    List<StoreBean> storeList;
    //语音设置
    private YuYinSheZhiItemAdapter yuYinSheZhiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoukuan_yuyin_shezhi;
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
        titleBar.setTitleText("收款语音设置");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        //设置分割线
        DividerDecoration dividerDecoration = new DividerDecoration(getResources().getColor(R.color.app_bg_color), SizeUtils.dp2px(10), 0, 0);
        dividerDecoration.setDrawLastItem(false);
        dividerDecoration.setDrawHeaderFooter(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(dividerDecoration);
    }

    @Override
    protected void initData() {
        loadStoreData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadStoreData();
    }

    @Override
    protected void initParams() {
    }

    protected void releaseResources() {

    }
    private void loadStoreData() {
        setNetworkState(true);
        ApiClient
                .getInstance()
                .getStoreList()
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<List<StoreBean>>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<List<StoreBean>> result) {
                        hideState();
                        // Stored even when null or empty, so later taps see no store and skip
                        // writing allow.
                        storeList = result.data;

                        if(result.data!=null&&result.data.size()>0){
                            // A new adapter is built on every successful load that has data. When
                            // the data is empty, any adapter set by an earlier load stays in
                            // place.
                            yuYinSheZhiAdapter = new YuYinSheZhiItemAdapter(ShouKuanYuYinSheZhiActivity.this.context);
                            mRecyclerView.setAdapter(yuYinSheZhiAdapter);
                            yuYinSheZhiAdapter.addAll(result.data);
                        }

                        // Only allow == 1 counts as enabled. For example, allow 0, allow 2 or an
                        // empty list all hide the container and uncheck the switch.
                        if(result.data!=null&&result.data.size()>0&&result.data.get(0).allow==1){ //开启
                            mDianpuContainer.setVisibility(View.VISIBLE);
                            mYunxuYuyinBobaoSwitch.setChecked(true);
                        }else{
                            mDianpuContainer.setVisibility(View.GONE);
                            mYunxuYuyinBobaoSwitch.setChecked(false);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // On failure, storeList, the switch and the container keep whatever they
                        // held before.
                        showErrorState();
                    }
                });
    }

    @OnClick({R.id.m_yunxuYuyinBobao_switch})
    public void onViewClicked() {
        //允许语音播报
        if(mYunxuYuyinBobaoSwitch.isChecked()){//开启
            mYunxuYuyinBobaoSwitch.setChecked(false);
            mDianpuContainer.setVisibility(View.GONE);
            if(storeList!=null&&storeList.size()>0)
            storeList.get(0).allow=0;
        }else{//关闭
            mYunxuYuyinBobaoSwitch.setChecked(true);
            if(storeList!=null&&storeList.size()>0)
            {
                storeList.get(0).allow=1;
                mDianpuContainer.setVisibility(View.VISIBLE);
            }else{
                mDianpuContainer.setVisibility(View.GONE);
            }
        }

        // Called after the local change, so the request reads the switch's new state.
        updateAllowStatus();
    }

    private void updateAllowStatus(){
        setNetworkState(false);
        // Sends 1 when the switch is checked and 0 otherwise. A failure shows the message and
        // undoes the toggle: the switch, the store container and the local allow value.
        ApiClient.getInstance().closeSetting(mYunxuYuyinBobaoSwitch.isChecked()?1:0)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<Object>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<Object> result) {
                        // On success the local change stays as it is, and the server's message is
                        // shown.
                        hideState();
                        ToastUtils.showShort(result.message);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        hideState();
                        ToastUtils.showShort(message);
                        // Example: turning on with a store gives switch true and allow 1. A
                        // failure then flips the switch back to false, which sets allow to 0 and
                        // hides the container.
                        mYunxuYuyinBobaoSwitch.setChecked(!mYunxuYuyinBobaoSwitch.isChecked());
                        boolean hasStore = storeList!=null&&storeList.size()>0;
                        if(hasStore) storeList.get(0).allow = mYunxuYuyinBobaoSwitch.isChecked()?1:0;
                        mDianpuContainer.setVisibility(hasStore&&mYunxuYuyinBobaoSwitch.isChecked()?View.VISIBLE:View.GONE);
                    }
                });
    }
}
