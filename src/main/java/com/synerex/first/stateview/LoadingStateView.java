package com.synerex.first.stateview;

import com.synerex.first.R;

public class LoadingStateView extends com.tqzhang.stateview.a.a_2 {
    @Override
    protected int a() {
        return R.layout.state_view_loading;
    }

    @Override
    public boolean b() {
        return super.b();
    }
}
