/*
 * Forwards the visibility, activity-created, hidden, configuration and destroy callbacks to a
 * SimpleImmersionProxy, each one after the matching super call, and reports the immersion bar as
 * enabled.
 */
package com.synerex.first.fragment.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class SimpleImmersionFragment extends RxFragment implements SimpleImmersionOwner {

    /**
     * Created in the constructor, so it exists before any lifecycle callback forwards to it.
     */
    private SimpleImmersionProxy immersionDelegate;

    public SimpleImmersionFragment() {
        this.immersionDelegate = new SimpleImmersionProxy(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.immersionDelegate.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.immersionDelegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.immersionDelegate.onConfigurationChanged(newConfig);
    }

    /**
     * Reports the bar as enabled for every subclass that does not override this.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
