// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.Arrays;

/**
 * Pull-to-refresh around one content child, on SwipeRefreshLayout's spinner. Header and footer
 * views come from the default creators but are not drawn; load-more only keeps its flag and
 * listener.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    protected static DefaultRefreshHeaderCreator sHeaderCreator;
    protected static DefaultRefreshFooterCreator sFooterCreator;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableLoadMore;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sHeaderCreator != null) mRefreshHeader = sHeaderCreator.createRefreshHeader(context, this);
        if (sFooterCreator != null) mRefreshFooter = sFooterCreator.createRefreshFooter(context, this);
    }

    /** A pull released past the trigger starts refreshing: the listener hears of it at once, not at the spinner animation's end. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean was = isRefreshing(), handled = super.onTouchEvent(ev);
        if (!was) notifyIfRefreshing();
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean was = isRefreshing();
        super.onStopNestedScroll(target);
        if (!was) notifyIfRefreshing();
    }

    private void notifyIfRefreshing() {
        if (isRefreshing() && mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    // SwipeRefreshLayout.OnRefreshListener shadows the imported name here, so ours is written in full.

    /** First colour: spinner background; the rest: spinner arrow. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        if (primaryColorId.length > 0) setProgressBackgroundColorSchemeResource(primaryColorId[0]);
        if (primaryColorId.length > 1) setColorSchemeResources(Arrays.copyOfRange(primaryColorId, 1, primaryColorId.length));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing()) return false;
        setRefreshing(true);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    /** The content may wrap its scrolling view (e.g. EasyRecyclerView), so look inside it. */
    @Override
    public boolean canChildScrollUp() {
        return canScrollUp(this);
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) return true;
            }
        }
        return false;
    }
}
