/*
 * Presents products in four tabbed ProductManagementFragment pages, with a floating button that
 * opens AddNewProductActivity. The overridden hooks split the setup: initView fills the title bar
 * and builds the tabs. initListener turns button clicks into a throttled stream tied to the
 * activity's lifecycle.
 */
package com.synerex.first.activity;

import kotlin.Unit;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.fragment.ProductManagementFragment;
import com.synerex.first.view.ThemeNormalTitleBar;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ProductManagementActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.education_tab)
    SlidingTabLayout educationTab;
    @BindView(R.id.product_management_vp)
    ViewPager productManagementVp;
    @BindView(R.id.floatbutton)
    FloatingActionButton floatButton;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_management;
    }

    @Override
    protected void initParams() {

    }


    /**
     * One page per tab, appended in tab order by initTabs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initTabs();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Each click emits a Unit. throttleFirst passes the first click and drops any others
        // within the following second, so taps at 0 ms and 400 ms open the add screen once.
        // bindToLifecycle ends the subscription along with the activity.
        RxView.clicks(floatButton)
                .compose(bindToLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> startAddProduct((Unit) v));
    }

    /**
     * The Unit carries nothing. The bundle passes type 1 to AddNewProductActivity through
     * BaseActivity's openActivity.
     */
    private void startAddProduct(Unit unit) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        openActivity(AddNewProductActivity.class, bundle);
    }

    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.product_management));

        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initTabs() {
        final String[] tabs = {
                getString(R.string.all),
                getString(R.string.audit_approval),
                getString(R.string.audit_progress),
                getString(R.string.failed_pass),
        };
        for (int i = 0; i < tabs.length; i++) {
            // Index i gives each fragment its tab position, 0 through 3.
            fragments.add(ProductManagementFragment.newInstance(i));
        }

        // Titles and fragments are paired by position, so both must stay the same length.
        educationTab.setViewPager(productManagementVp, tabs, ProductManagementActivity.this, fragments);
    }
}
