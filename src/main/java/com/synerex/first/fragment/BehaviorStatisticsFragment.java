package com.synerex.first.fragment;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.i;
import com.synerex.first.R;
import com.synerex.first.activity.MembershipRecordsActivity;
import com.synerex.first.adapter.StatisticsAdapter;
import com.synerex.first.fragment.base.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.d;
import com.jude.easyrecyclerview.b.b;

//Behavior(行为)的意思，行为统计
public class BehaviorStatisticsFragment extends BaseFragment implements d.c {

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
    protected void initViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        statisticsAdapter = new StatisticsAdapter(getActivity());

        // Spacing is 10 units between grid cells.
        b decoration = new b(i.a(10.0F));
        decoration.a(true);
        decoration.b(true);
        decoration.c(false);

        // Two columns; the span lookup takes the same count so header or footer rows can span
        // both.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(statisticsAdapter.b(2));
        actRecyclerView.a(decoration);
        actRecyclerView.setLayoutManager(manager);
        actRecyclerView.setAdapter(statisticsAdapter);
        // Registers this fragment as the item click listener.
        statisticsAdapter.a(this);

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Every item opens the same screen; the position is not passed on.
     */
    @Override
    public void onItemClick(int position) {
        openActivity(MembershipRecordsActivity.class);
    }
}
