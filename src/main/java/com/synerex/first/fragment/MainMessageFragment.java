/*
 * Fragment that only supplies main_message_fragment_layout to BaseFragment; initView and initData
 * are empty, so nothing loads.
 */
package com.synerex.first.fragment;

import com.synerex.first.R;
import com.synerex.first.fragment.base.BaseFragment;

public class MainMessageFragment extends BaseFragment {



    @Override
    protected int getLayoutId() {
        return R.layout.main_message_fragment_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
