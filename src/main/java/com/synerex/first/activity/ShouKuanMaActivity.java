/*
 * Shows a title bar over two tabs, each holding a ShouKuanMaFragment in a ViewPager. initView sets
 * the title and back action, then initTabs builds one fragment per tab title. It passes the titles
 * and fragments to the SlidingTabLayout, which also wires the pager through this activity's
 * fragment manager.
 */
package com.synerex.first.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.fragment.ShouKuanMaFragment;
import com.synerex.first.view.ThemeNormalTitleBar;

import java.util.ArrayList;

public class ShouKuanMaActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.education_tab)
    SlidingTabLayout educationTab;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoukuanma;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        initTitleBar();
        initTabs();
    }

    private void initTitleBar() {
        titleBar.setTitleText("门店收款码");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Tab i shows fragments.get(i), so titles and fragments must stay the same length and in the
     * same order.
     */
    private void initTabs() {
        String[] titles = new String[]{"收款码", "桌贴"};
        for (int i = 0; i < titles.length; i++) {
            int type = 0;
            // The switch maps the tab index to the fragment type: index 0 keeps the default 0 and
            // index 1 gets 1.
            switch (i) {
                case 1:
                    type = 1;
                    break;
            }
            fragments.add(ShouKuanMaFragment.newInstance(type));
        }
        educationTab.setViewPager(mViewPager, titles, this, fragments);
    }

}
