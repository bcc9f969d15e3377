/*
 * Shows a list page of behaviour records inside a fragment, with the status bar left alone.
 * initView sets up the vertical list with dividers, a refresh colour and a RecordAdapter. initData
 * adds nothing, so any rows must come from the adapter itself.
 */
package com.synerex.first.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.synerex.first.R;
import com.synerex.first.adapter.RecordAdapter;
import com.synerex.first.fragment.base.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

//关键行为记录
public class BehaviorRecordFragment extends BaseFragment {

    @BindView(R.id.east_recyclerview)
    EasyRecyclerView actRecyclerView;

    private RecordAdapter recordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.behavior_record_fragment_layout;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {

        // The divider uses the app background colour and is 1 dp tall, with 13 dp insets on the
        // left and right; at density 3 that is 3 px tall with 39 px insets.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.app_bg_color),SizeUtils.dp2px(1.0F),SizeUtils.dp2px(13.0F),SizeUtils.dp2px(13.0F));
        // No divider is drawn after the last row, and none around header or footer views.
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);
        // A vertical LinearLayoutManager gives one record per row.
        actRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        actRecyclerView.addItemDecoration(itemDecoration);
        // This sets the colour of the pull-to-refresh spinner.
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        recordAdapter = new RecordAdapter(getActivity());
        actRecyclerView.setAdapter(recordAdapter);
    }

    @Override
    protected void initData() {

    }
}
