/*
 * Main screen with three tabs over one fragment container, and a store check. initView builds a
 * tab entry and a fragment for each tab, and CommonTabLayout swaps the fragments in
 * main_container. checkShopStatus reads the store info cached in SyneRexApp. It returns true only
 * when the store is open; otherwise it shows a toast.
 */
package com.synerex.first.activity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.fragment.MainHomeFragment;
import com.synerex.first.fragment.MainMessageFragment;
import com.synerex.first.fragment.MainMyFragment;
import com.synerex.first.model.StoreInfoModel;
import com.synerex.first.model.TabEntity;

import java.util.ArrayList;

/**
 * Main screen: home, message and "my" tabs, switched by show/hide under a bottom tab bar.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_app;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initView() {
        // Titles, tabs and fragments are matched by index, so these three lists must stay the same
        // length and in the same order.
        String[] titles = {"首页", "消息", "我的"};
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            // Every tab uses the same on/off icon pair; only the title differs.
            tabs.add(new TabEntity(title, R.mipmap.main_tab_on, R.mipmap.main_tab_off));
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainHomeFragment());
        fragments.add(new MainMessageFragment());
        fragments.add(new MainMyFragment());
        CommonTabLayout tabLayout = findViewById(R.id.main_tab_layout);
        // The layout owns the switching from here: tab i shows fragments.get(i) inside
        // main_container.
        tabLayout.setTabData(tabs, this, R.id.main_container, fragments);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    /**
     * True when the store is online and operating (status 2); otherwise tells the user why and returns false.
     */
    public boolean checkShopStatus() {
        StoreInfoModel storeInfo = SyneRexApp.getStoreInfo();
        // A null store info, is_online equal to 0, or any status other than 2 fails the check.
        if (storeInfo != null && storeInfo.get_store.is_online != 0 && storeInfo.get_store.status == 2) {
            return true;
        }
        String remark = SyneRexApp.getStoreRemark();
        // The remark is added after a full-width colon only when it is non-empty. For example,
        // status text "X" with remark "Y" gives "X：Y", and an empty remark gives just "X".
        ToastUtils.showShort(SyneRexApp.getStoreStatusText() + (TextUtils.isEmpty(remark) ? "" : "：" + remark));
        return false;
    }
}
