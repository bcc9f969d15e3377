/*
 * Shows a titled screen with four tabs over a ViewPager, each tab holding a TiXianJiLuFragment
 * built with a type number. initView first sets up the title bar, then builds the fragments. It
 * hands them, together with the tab titles, to the tab layout. The remaining hooks are left empty.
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
import com.synerex.first.fragment.TiXianJiLuFragment;
import com.synerex.first.view.ThemeNormalTitleBar;

import java.util.ArrayList;

public class TiXianJiLuActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.education_tab)
    SlidingTabLayout educationTab;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    /**
     * Filled once by initTabs in the same order as the titles, so the fragment at index i belongs
     * to tab i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The chained calls on ImmersionBar configure the status bar; the numbers are passed through
        // unchanged.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initTabs();
    }

    private void initTitleBar() {
        titleBar.setTitleText("提现记录");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initTabs() {
        // Index 0 comes from a string resource; the other three titles are literals.
        String[] titles = {getString(R.string.all), "审核中", "审核通过", "已驳回"};
        for (int i = 0; i < titles.length; i++) {

            // The first tab ("all") maps to type 3; the others map to i - 1
            int tab;
            // Example: for i = 2 the switch picks 1, so the third tab's fragment gets type 1; for
            // i = 0 the default gives 3.
            switch (i) {
                case 1:
                    tab = 0;
                    break;
                case 2:
                    tab = 1;
                    break;
                case 3:
                    tab = 2;
                    break;
                default:
                    tab = 3;
                    break;
            }
            fragments.add(TiXianJiLuFragment.newInstance(tab));
        }
        // titles and fragments must line up one to one; both hold four entries here.
        educationTab.setViewPager(mViewPager, titles, this, fragments);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian_jilu;
    }

    @Override
    protected void initListener() {

    }


}
