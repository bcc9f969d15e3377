/*
 * Supplies the loading layout as a state view, and reports visibility exactly as the base state
 * control does.
 */
package com.synerex.first.stateview;

import com.synerex.first.R;

public class LoadingStateView extends com.tqzhang.stateview.stateview.BaseStateControl {
    @Override
    protected int onCreateView() {
        return R.layout.state_view_loading;
    }

    @Override
    public boolean isVisible() {
        return super.isVisible();
    }
}
