/*
 * Shows a list of orders split into three tabs, each backed by its own OrderListFragment, under a
 * title bar with a back button and a search field. The overridden hooks split the setup: initView
 * builds the title bar and tabs, and initListener wires the search box. A search submitted from
 * the keyboard is not handled here. It is posted on the default EventBus as a SearchOrderEvent for
 * subscribers to act on.
 */
package com.synerex.first.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.event_bus.SearchOrderEvent;
import com.synerex.first.fragment.OrderListFragment;
import com.synerex.first.view.ThemeNormalTitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderListActivity extends BaseActivity {

    /**
     * Pages for the ViewPager, one per tab, kept in tab order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.education_tab)
    SlidingTabLayout educationTab;
    @BindView(R.id.product_management_vp)
    ViewPager productManagementVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Requests dark status-bar text and icons; 0.2f is the darkening ImmersionBar applies to
        // the bar on devices that cannot switch the text color.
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

    @BindView(R.id.m_search_txt)
    EditText mSearchTxt;

    @Override
    protected void initListener() {
        mSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // EditText keeps its default handling. The text is posted as typed, even when
                // empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(activity);
                    String s = mSearchTxt.getText().toString();
                    EventBus.getDefault().post(new SearchOrderEvent(s));
                    return true;
                }
                return false;
            }
        });
    }

    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.order_list));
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
                getString(R.string.paymented),
                getString(R.string.refunded),
        };

        for (int i = 0; i < tabs.length; i++) {
            // Fragment index i matches the tab position, so 0 goes with the first title and 2 with
            // the last.
            fragments.add(OrderListFragment.newInstance(i));
        }
        // Passing the fragment list lets the tab layout build the pager adapter itself. Titles and
        // fragments are paired by position, so both must keep the same length and order.
        educationTab.setViewPager(productManagementVp, tabs, OrderListActivity.this, fragments);
    }

}
