// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview): only the members this app calls.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/** A RecyclerView with an empty view that is shown while the adapter holds no data items. */
public class EasyRecyclerView extends FrameLayout {
    protected RecyclerView mRecycler;
    protected View mEmptyView;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { update(); }
        @Override public void onItemRangeInserted(int start, int count) { update(); }
        @Override public void onItemRangeRemoved(int start, int count) { update(); }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mRecycler.getAdapter() != null) mRecycler.getAdapter().unregisterAdapterDataObserver(observer);
        mRecycler.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        // Emptiness is checked as soon as the adapter is set, so an adapter with no data shows the
        // empty view at once. EasyRecyclerView's own setAdapter shows the list and only switches
        // to the empty view after the adapter reports a data change.
        update();
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyView != null) removeView(mEmptyView);
        mEmptyView = emptyView;
        if (emptyView != null) addView(emptyView);
        update();
    }

    /** No pull-to-refresh here (the app wraps lists in SmartRefreshLayout), so the colour has no use. */
    public void setRefreshingColor(int... colors) {
    }

    private void update() {
        RecyclerView.Adapter a = mRecycler.getAdapter();
        boolean empty = a != null && (a instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) a).getCount() : a.getItemCount()) == 0;
        if (mEmptyView != null) mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        mRecycler.setVisibility(empty && mEmptyView != null ? GONE : VISIBLE);
    }
}
