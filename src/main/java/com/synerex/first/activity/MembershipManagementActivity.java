/*
 * Lists members with their orders and lets the user sort them, filter them and open one. A two-tab
 * bar picks the sort field, and tapping the selected tab again switches between that tab's two
 * query types. Each change stores a queryType and calls loadOrders, which fetches the whole list
 * and replaces the adapter's contents. A screen button drops down a filter popup that dims the
 * window until it is dismissed; its four options keep a single selection through filterViews,
 * selectedIndex and lastIndex. Tapping a row opens MembershipDetailsActivity with that row's user
 * id.
 */
package com.synerex.first.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.MembershipManagementAdapter;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.TabEntity;
import com.synerex.first.model.dto.OrderUserDto;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.ScreenPopupWindow;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     func  : 会员管理
 * </pre>
 */
public class MembershipManagementActivity extends BaseActivity implements RecyclerArrayAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.ps_fg_screen_text_class)
    LinearLayout psFgScreenTextClass;
    @BindView(R.id.ps_fg_screen_tab)
    CommonTabLayout tabLayout;
    @BindView(R.id.act_recyclerview)
    EasyRecyclerView actRecyclerView;
    /**
     * The four filter options inside the popup, assigned in bindViews; they are null until the
     * popup is built.
     */
    private TextView unconsumedText;
    private TextView consumedText;
    private TextView noPhoneText;
    private TextView yesPhoneText;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int queryType = 1; // 排序方式：1/2 按订单数，3/4 按金额
    /**
     * Flip state for repeated taps on each tab; onTabSelect clears these flags so a newly chosen
     * tab starts at its first query type.
     */
    private boolean numberOrdersToggled = false;
    private boolean amountToggled = false;
    private boolean filterToggled = false;
    private ScreenPopupWindow screenPopup;
    /**
     * Created on the first successful load and reused for later loads.
     */
    private MembershipManagementAdapter adapter;
    /**
     * Indexes into filterViews for the chosen filter option and the previously chosen one. Both
     * start at 0, matching the option that setListeners marks as selected.
     */
    private int selectedIndex = 0;
    private int lastIndex = 0;
    /**
     * Filter options in index order 0 to 3, used by onClick to move the selection.
     */
    private TextView[] filterViews = new TextView[4];

    @Override
    protected void initParams() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_management;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initTabLayout();
        initScreenButton();
        // The popup is created after the screen button's listener is set, which is fine because
        // the listener reads screenPopup only when clicked.
        initScreenPopup();
        initRecyclerView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        loadOrders();
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.membership_management));
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand title opens MembershipRankActivity.
        titleBar.setRightTitle("会员等级");
        titleBar.setRightTitleVisibility(true);
        titleBar.setRightColor(getResources().getColor(R.color.black));
        titleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.blankj.utilcode.util.LogUtils.e(className, "会员等级");
                openActivity(MembershipRankActivity.class);
            }
        });
    }

    private void initScreenButton() {
        psFgScreenTextClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenPopup.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                // The popup opens below the tab bar. Setting the window's alpha to 0.3 with
                // FLAG_DIM_BEHIND dims the screen behind it, and the popup's dismiss listener
                // restores alpha 1.0 and clears the flag.
                screenPopup.showAsDropDown(tabLayout, 0, 0);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    private void initTabLayout() {
        String[] titles = new String[]{getString(R.string.number_orders), getString(R.string.amount_money)};
        tabLayout.measure(0, 0);
        for (int i = 0; i < titles.length; i++) {
            // Every tab gets the same pair of icons; the icon view is swapped later to show the
            // toggle state.
            tabEntities.add(new TabEntity(titles[i], R.mipmap.leaguer_x, R.mipmap.compositor));
        }
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a different tab clears all toggles. For example, leaving the amount
                // tab at queryType 4 and coming back to it selects 3 again.
                amountToggled = false;
                filterToggled = false;
                numberOrdersToggled = false;

                switch (position) {
                    case 0:
                        queryType = 1;
                        tabLayout.getIconView(0).setImageResource(R.mipmap.leaguer_x);
                        break;
                    case 1:
                        queryType = 3;
                        tabLayout.getIconView(1).setImageResource(R.mipmap.leaguer_x);
                        break;
                }

                loadOrders();
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        numberOrdersToggled = !numberOrdersToggled;
                        ImageView ivNumberOrders = tabLayout.getIconView(0);
                        if (numberOrdersToggled) {
                            ivNumberOrders.setImageResource(R.mipmap.leaguer_s);

                            queryType = 2;
                        } else {
                            ivNumberOrders.setImageResource(R.mipmap.leaguer_x);
                            queryType = 1;
                        }
                        break;
                    case 1:
                        amountToggled = !amountToggled;
                        ImageView ivAmount = tabLayout.getIconView(1);
                        if (amountToggled) {
                            ivAmount.setImageResource(R.mipmap.leaguer_s);
                            queryType = 4;
                        } else {
                            ivAmount.setImageResource(R.mipmap.leaguer_x);
                            queryType = 3;
                        }
                        break;
                    case 2:
                        filterToggled = !filterToggled;
                        ImageView ivFilter = tabLayout.getIconView(2);
                        if (filterToggled) {
                            ivFilter.setImageResource(R.mipmap.leaguer_x);
                        } else {
                            ivFilter.setImageResource(R.mipmap.leaguer_s);
                        }
                        break;
                }
                // Each repeated tap reloads the list with the new queryType.
                loadOrders();
            }
        });
    }

    /**
     * 筛选弹窗
     */
    private void initScreenPopup() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;

        screenPopup = new ScreenPopupWindow(this,
                R.layout.membership_management_screen_popwindow_layout,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.7)) {

            @Override
            protected void bindViews() {
                View contentView = getContentView();
                unconsumedText = contentView.findViewById(R.id.tv_unconsumed);
                consumedText = contentView.findViewById(R.id.tv_consumed);
                noPhoneText = contentView.findViewById(R.id.tv_no_phone);
                yesPhoneText = contentView.findViewById(R.id.tv_yes_phone);
            }

            @Override
            protected void setListeners() {
                // The activity itself handles all four option clicks in onClick. setListeners
                // reads the fields that bindViews assigns, so bindViews must run before it.
                unconsumedText.setOnClickListener(MembershipManagementActivity.this);
                consumedText.setOnClickListener(MembershipManagementActivity.this);
                noPhoneText.setOnClickListener(MembershipManagementActivity.this);
                yesPhoneText.setOnClickListener(MembershipManagementActivity.this);

                filterViews[0] = unconsumedText;
                filterViews[1] = consumedText;
                filterViews[2] = noPhoneText;
                filterViews[3] = yesPhoneText;

                // The first option starts selected, in line with selectedIndex and lastIndex
                // starting at 0.
                unconsumedText.setSelected(true);
            }

            @Override
            protected void setupDismissListener() {
                super.setupDismissListener();
                // Undoes the dimming applied when the popup was shown, whichever way the popup
                // closes.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = MembershipManagementActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        MembershipManagementActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        MembershipManagementActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    private void initRecyclerView() {
        // Draws 10dp dividers in the app background color, but not after the last item or around
        // the header and footer.
        com.jude.easyrecyclerview.decoration.DividerDecoration dividerDecoration =
                new com.jude.easyrecyclerview.decoration.DividerDecoration(getResources().getColor(R.color.app_bg_color),
                        SizeUtils.dp2px(10.0f), 0, 0);
        dividerDecoration.setDrawLastItem(false);
        dividerDecoration.setDrawHeaderFooter(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        actRecyclerView.addItemDecoration(dividerDecoration);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        // The list shows this view whenever the adapter has no items.
        View view = View.inflate(context, R.layout.view_list_null, null);
        actRecyclerView.setEmptyView(view);

    }


    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's full data list. The id is passed in a bundle under
        // "user_id", the same key that MembershipDetailsActivity reads.
        int userId = adapter.getAllData().get(position).user_id;
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        openActivity(MembershipDetailsActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped option to its filterViews index; any other id leaves selectedIndex
        // unchanged.
        switch (v.getId()) {
            case R.id.tv_unconsumed:
                selectedIndex = 0;
                break;
            case R.id.tv_consumed:
                selectedIndex = 1;
                break;
            case R.id.tv_no_phone:
                selectedIndex = 2;
                break;
            case R.id.tv_yes_phone:
                selectedIndex = 3;
                break;
        }

        // Moves the selection. For example, with lastIndex 0, tapping tv_no_phone sets the index
        // to 2, deselects filterViews[0], selects filterViews[2] and stores 2 as lastIndex.
        // Tapping the already selected option deselects and reselects the same view, so it stays
        // selected.
        filterViews[lastIndex].setSelected(false);
        filterViews[selectedIndex].setSelected(true);

        lastIndex = selectedIndex;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retrying from the error state repeats the same request with the current queryType.
        loadOrders();
    }

    private void loadOrders() {
        setNetworkState(false);

        // Only queryType changes between calls; the other two arguments are fixed at 1 and 2000.
        ApiClient.getInstance().getUserOrders(queryType, 1, 2000)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<List<OrderUserDto>>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<List<OrderUserDto>> result) {
                        hideState();

                        // The adapter is attached and given its click listener only once, on the
                        // first successful response.
                        if (adapter == null) {
                            adapter = new MembershipManagementAdapter(MembershipManagementActivity.this.context);
                            actRecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(MembershipManagementActivity.this);
                        }

                        // Clearing first makes each load replace the list rather than append to
                        // it.
                        adapter.clear();
                        adapter.addAll(result.data);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // On failure the existing list contents are kept, and the error state is
                        // shown along with a toast of the returned message.
                        showErrorState();
                        ToastUtils.showShort(message);
                    }
                });
    }
}
