// Small stand-in for gyf ImmersionBar 2.x's SimpleImmersionProxy, written for this app (not served for android.support); only the members the app calls.
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SimpleImmersionProxy {
    private Fragment fragment;
    private SimpleImmersionOwner owner;
    private boolean activityCreated;

    public SimpleImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        this.owner = (SimpleImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) { apply(); }

    public void onActivityCreated(Bundle savedInstanceState) {
        activityCreated = true;
        apply();
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment != null) fragment.setUserVisibleHint(!hidden);
    }

    public void onConfigurationChanged(Configuration newConfig) { apply(); }

    private void apply() {
        if (fragment != null && activityCreated && fragment.getUserVisibleHint() && owner.immersionBarEnabled()) owner.initImmersionBar();
    }
}
