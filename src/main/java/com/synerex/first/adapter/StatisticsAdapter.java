/*
 * Backs a list of strings whose rows all use behavior_statistics_adapter_layout. The holder has no
 * setData of its own, so rows show only the layout's content, and viewType is passed on without
 * changing the layout.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.synerex.first.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class StatisticsAdapter extends RecyclerArrayAdapter<String> {
    public StatisticsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
       return new StatisticsViewHolder(parent,viewType);
    }

    class StatisticsViewHolder extends BaseViewHolder<String>{
        public StatisticsViewHolder(ViewGroup parent,int viewType) {
            super(parent,R.layout.behavior_statistics_adapter_layout);
        }
    }
}
