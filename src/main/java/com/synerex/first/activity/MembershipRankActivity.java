/*
 * Shows the membership levels returned by ApiClient.getMemberLevels and lets the user open
 * NewMembershipLevelActivity to add one. initView sets up the title bar, the add button and the
 * recycler view. loadRanks fills the list and runs from both onResume and onRetry, so the list is
 * fetched again whenever the activity returns to the foreground. A non-empty response shows the
 * two header views, then calls adapter.clear() and passes the data to adapter.addAll. A null or empty
 * response only hides the header views.
 */
package com.synerex.first.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.MembershipRankAdapter;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.UserLevelBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

public class MembershipRankActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.recyclerview)
    EasyRecyclerView actRecyclerView;
    @BindView(R.id.add_membersh)
    ImageView addMembersh;
    /**
     * mOn1 and mOn2 are shown only while the latest successful load returned at least one level.
     */
    @BindView(R.id.m_on_1)
    LinearLayout mOn1;
    @BindView(R.id.m_on_2)
    View mOn2;
    private MembershipRankAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData means a level added in NewMembershipLevelActivity
        // shows up as soon as the user comes back to this screen.
        loadRanks();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initAddButton();
        initRecyclerView();
    }

    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.membership_rank));
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAddButton() {
        addMembersh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(NewMembershipLevelActivity.class);
            }
        });
    }

    private void initRecyclerView() {
        // The divider takes member_line_color plus three values passed through SizeUtils.dp2px (0.5, 12 and
        // 12) as its constructor arguments.
        DividerDecoration divider =
                new DividerDecoration(getResources().getColor(R.color.member_line_color), SizeUtils
                        .dp2px(0.5f), SizeUtils.dp2px(12.0f), SizeUtils
                        .dp2px(12.0f));
        divider.setDrawLastItem(false);
        divider.setDrawHeaderFooter(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        actRecyclerView.addItemDecoration(divider);
        // Kept in a field because every loadRanks call dereferences it, so it must be assigned
        // before the first load.
        adapter = new MembershipRankAdapter(this);
        actRecyclerView.setAdapter(adapter);
        // Inflated with a null parent and handed to the recycler view as its empty-state layout.
        View inflate = View.inflate(context, R.layout.view_list_null, null);
        actRecyclerView.setEmptyView(inflate);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadRanks();
    }

    /**
     * Each call issues a new getMemberLevels request. A null data field and an empty list take the
     * same branch, which leaves the adapter's existing contents untouched and only hides the
     * header views.
     */
    public void loadRanks() {
        setNetworkState(false);
        ApiClient.getInstance().getMemberLevels().compose(requestTransformer)
                .subscribe(new HttpResultObserver<List<UserLevelBean>>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<List<UserLevelBean>> resp) {
                        hideState();
                        if (resp.data != null && !resp.data.isEmpty()) {
                            mOn1.setVisibility(View.VISIBLE);
                            mOn2.setVisibility(View.VISIBLE);
                            // The adapter is touched only on a non-empty result, with clear() called
                            // before the new list is handed to addAll().
                            adapter.clear();
                            adapter.addAll(resp.data);
                        }else{
                            mOn1.setVisibility(View.GONE);
                            mOn2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // The message goes to ToastUtils.showShort. onRetry, overridden above, calls loadRanks
                        // again.
                        showErrorState();
                        ToastUtils.showShort(message);
                    }
                });
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_rank;
    }
}
