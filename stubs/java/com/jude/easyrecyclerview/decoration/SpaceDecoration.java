// Stand-in for SpaceDecoration (com.jude:easyrecyclerview): only the members this app calls.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/** Even spacing between the cells of a vertical list or grid. */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position < 0 || adapter == null) return;
        int count = adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        int edge = paddingEdgeSide ? space : 0;
        if (position >= count) {
            if (paddingHeaderFooter) outRect.set(edge, 0, edge, space);
            return;
        }
        int spanCount = 1, spanIndex = 0;
        // Only a GridLayoutManager is read for spans here, and every layout is spaced as a
        // vertical one. A StaggeredGridLayoutManager is therefore spaced as a single column,
        // unlike SpaceDecoration, which also reads that manager's span count and index and handles
        // horizontal orientation.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (paddingEdgeSide) {
            outRect.left = space - spanIndex * space / spanCount;
            outRect.right = (spanIndex + 1) * space / spanCount;
        } else {
            outRect.left = spanIndex * space / spanCount;
            outRect.right = space - (spanIndex + 1) * space / spanCount;
        }
        if (paddingStart && position < spanCount) outRect.top = space;
        outRect.bottom = space;
    }
}
