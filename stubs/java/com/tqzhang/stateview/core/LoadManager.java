// Small stand-in for tqzhang StateView's LoadManager, written for this app (not served): wraps a content view
// in a FrameLayout and shows a registered state layout over it; only the members the app calls.
package com.tqzhang.stateview.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tqzhang.stateview.stateview.BaseStateControl;

import java.util.HashMap;
import java.util.Map;

public class LoadManager {
    private final FrameLayout layout;
    private final View content;
    private final BaseStateControl.OnRefreshListener listener;
    private final Map<Class<?>, View> views = new HashMap<>();

    private LoadManager(Object target, BaseStateControl.OnRefreshListener listener) {
        this.listener = listener;
        ViewGroup parent;
        int index = 0;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
        } else {
            parent = (ViewGroup) ((View) target).getParent();
            index = parent.indexOfChild((View) target);
        }
        content = parent.getChildAt(index);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        parent.removeViewAt(index);
        layout = new FrameLayout(parent.getContext());
        layout.addView(content, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(layout, index, lp);
        // Wrapping during a measure pass (a pager's fragment) leaves the new layout unmeasured: ask for another pass.
        layout.post(layout::requestLayout);
        if (LoadState.defaultState != null) showStateView(LoadState.defaultState);
    }

    public void showStateView(Class<? extends BaseStateControl> state) { showStateView(state, null); }

    public void showStateView(Class<? extends BaseStateControl> state, Object tag) {
        BaseStateControl control = LoadState.states.get(state);
        Context context = layout.getContext();
        View view = views.get(state);
        if (view == null) {
            view = control.getRootView(context, layout, listener);
            layout.addView(view);
            views.put(state, view);
        }
        if (tag != null) view.setTag(tag);
        control.onAttach(context, view);
        for (View v : views.values()) v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        content.setVisibility(control.isVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    public void showSuccess() {
        for (View v : views.values()) v.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private Object target;
        private BaseStateControl.OnRefreshListener listener;

        public Builder setViewParams(Object target) {
            this.target = target;
            return this;
        }

        public Builder setListener(BaseStateControl.OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadManager build() { return new LoadManager(target, listener); }
    }
}
