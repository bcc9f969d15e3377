/*
 * Shows behaviour statistics as a two-column grid of cards. Tapping any card opens
 * MembershipRecordsActivity. initView builds the spacing, the grid manager and the adapter, and
 * registers this fragment as the item click listener. initData loads nothing.
 */
package com.synerex.first.fragment;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.synerex.first.R;
import com.synerex.first.activity.MembershipRecordsActivity;
import com.synerex.first.adapter.StatisticsAdapter;
import com.synerex.first.fragment.base.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

//Behavior(行为)的意思，行为统计
public class BehaviorStatisticsFragment extends BaseFragment implements RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.east_recyclerview)
    EasyRecyclerView actRecyclerView;

    private StatisticsAdapter statisticsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.behavior_statistics_fragment_layout;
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
        statisticsAdapter = new StatisticsAdapter(getActivity());

        // There are 10 dp gaps between cells, for example 30 px at density 3.
        SpaceDecoration decoration = new SpaceDecoration(SizeUtils.dp2px(10.0F));
        // Edge padding puts the gap on the outer sides and on the first row too, but not around
        // header or footer.
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingStart(true);
        decoration.setPaddingHeaderFooter(false);

        // The column count 2 must match the value passed to the span lookup below, or spans will
        // not add up.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // The adapter supplies the span of each position for a 2-column grid.
        manager.setSpanSizeLookup(statisticsAdapter.obtainGridSpanSizeLookUp(2));
        actRecyclerView.addItemDecoration(decoration);
        actRecyclerView.setLayoutManager(manager);
        actRecyclerView.setAdapter(statisticsAdapter);
        statisticsAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemClick(int position) {
        // The position is ignored, so every card opens the same screen with no extras.
        openActivity(MembershipRecordsActivity.class);
    }
}
