package com.synerex.first.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.i;
import com.synerex.first.R;
import com.synerex.first.adapter.RecordAdapter;
import com.synerex.first.fragment.base.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.b.a_2;

//关键行为记录
public class BehaviorRecordFragment extends BaseFragment {

    /**
     * Bound by id; the layout must contain a view with this id or binding throws.
     */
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
    protected void initViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {

        // Divider uses the app background color, one unit thick with 13-unit insets on each side.
        a_2 itemDecoration = new a_2(getResources().getColor(R.color.app_bg_color),i.a(1.0F),i.a(13.0F),i.a(13.0F));
        itemDecoration.a(false);
        itemDecoration.b(false);
        // The layout manager is set before the adapter so items can be laid out once data arrives.
        actRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        actRecyclerView.a(itemDecoration);
        actRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
        recordAdapter = new RecordAdapter(getActivity());
        actRecyclerView.setAdapter(recordAdapter);
    }

    @Override
    protected void lazyLoad() {

    }
}
