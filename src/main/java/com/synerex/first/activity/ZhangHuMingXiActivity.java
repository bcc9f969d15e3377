/*
 * Shows account detail entries as three swipeable tabs, each backed by a ZhangHuMingXiFragment
 * created with its tab index. initView sets up the title bar first and then builds the tabs. The
 * fragments list is kept for the life of the activity, so that onNewIntent can ask every fragment
 * to reload when the activity is brought back with a new intent.
 */
package com.synerex.first.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.fragment.ZhangHuMingXiFragment;
import com.synerex.first.view.ThemeNormalTitleBar;

import java.util.ArrayList;

public class ZhangHuMingXiActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	ThemeNormalTitleBar titleBar;
	@BindView(R.id.m_tab_layout)
	SlidingTabLayout mTabLayout;
	@BindView(R.id.m_view_pager)
	ViewPager mViewPager;

	/**
	 * Filled once in initTabs. A fragment's position in this list matches its tab position and the
	 * index it was created with.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<>();

	@Override
	protected void onNewIntent( Intent intent ) {
		super.onNewIntent( intent );
		// loadIfViewCreated is called on every fragment. The cast assumes the list holds only
		// ZhangHuMingXiFragment instances, which initTabs ensures.
		for( Fragment fragment : fragments ) {
			((ZhangHuMingXiFragment)fragment).loadIfViewCreated();
		}
	}

	@Override
	protected void setStatusBar() {
		super.setStatusBar();
		ImmersionBar.with( this )
                .statusBarColor( R.color.white )
				.statusBarDarkFont( true, 0.2f )
				.init();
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
		titleBar.setTitleText( "账户明细" );
		titleBar.setOnBackListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				finish();
			}
		} );


	}

	private void initTabs() {

        final String[] titles = { "全部", "收入", "支出"};
        // Tab i gets a fragment built with index i, so the first title pairs with newInstance(0),
        // the second with newInstance(1) and the third with newInstance(2).
        for ( int i = 0; i < titles.length; i++ ) {
            ZhangHuMingXiFragment fragment = ZhangHuMingXiFragment.newInstance( i );
            fragments.add( fragment );
        }

		// titles and fragments must have the same length and order, because the tab layout pairs
		// them by position.
		mTabLayout.setViewPager( mViewPager, titles, this, fragments );
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_zhanghu_mingxi;
	}
}
