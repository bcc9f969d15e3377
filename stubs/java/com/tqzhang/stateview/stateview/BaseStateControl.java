// Small stand-in for tqzhang StateView's BaseStateControl, written for this app (not served); only the members the app calls.
package com.tqzhang.stateview.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the onCreateView layout; a click calls the refresh listener unless onReloadEvent
 * returns true.
 */
public abstract class BaseStateControl {
    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) { return false; }

    public boolean isVisible() { return false; }

    protected void onViewCreate(Context context, View view) {
    }

    public View getRootView(Context context, ViewGroup parent, OnRefreshListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && listener != null) listener.onRefresh(v);
        });
        return view;
    }

    public void onAttach(Context context, View view) { onViewCreate(context, view); }

    public interface OnRefreshListener {
        void onRefresh(View view);
    }
}
