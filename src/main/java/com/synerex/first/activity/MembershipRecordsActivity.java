/*
 * Shows a titled list of store-visit records in an EasyRecyclerView with a spaced divider and an
 * empty-state layout. All setup happens in initView through initTitleBar and initRecyclerView. The
 * adapter is filled once with the five strings built in initRecyclerView. Nothing is fetched from
 * the network and the list is never reloaded later.
 */
package com.synerex.first.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.MembershipRecordsAdapter;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class MembershipRecordsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.act_recyclerview)
    EasyRecyclerView actRecyclerView;
    @BindView(R.id.confirm)
    TextView confirm;
    private MembershipRecordsAdapter adapter;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        // The title is a literal string here, while the other screens read theirs from string
        // resources.
        titleBar.setTitleText("访问门店记录");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Unlike the rank list, only the first value goes through SizeUtils.dp2px (10) and the last two
        // arguments are 0. The divider colour is app_bg_color, so the gap between rows matches the
        // background.
        DividerDecoration divider =
                new DividerDecoration(getResources().getColor(R.color.app_bg_color), SizeUtils
                        .dp2px(10.0f), 0, 0);
        divider.setDrawLastItem(false);
        divider.setDrawHeaderFooter(false);
        actRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        actRecyclerView.addItemDecoration(divider);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        adapter = new MembershipRecordsAdapter(this);
        actRecyclerView.setAdapter(adapter);
        View inflate = View.inflate(context, R.layout.view_list_null, null);
        actRecyclerView.setEmptyView(inflate);
        List<String> list = new ArrayList<>();
        list.add("11111111");
        list.add("1222222111");
        list.add("11113333333");
        list.add("111114441");
        list.add("11115555551");
        // The list is handed to the adapter after setAdapter, so the adapter is already attached
        // when it is filled.
        adapter.addAll(list);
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
        return R.layout.activity_membership_records;
    }
}
