/*
 * Backs a list of strings whose rows all use membership_records_adapter_layout. The holder has no
 * setData of its own, so rows show only what the layout contains, and viewType is passed along
 * without choosing a layout.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.synerex.first.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MembershipRecordsAdapter extends RecyclerArrayAdapter<String> {
    public MembershipRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MembershipRecordsViewHolder(parent,viewType);
    }

    class MembershipRecordsViewHolder extends BaseViewHolder{

        public MembershipRecordsViewHolder(ViewGroup parent,int viewType) {
            super(parent,R.layout.membership_records_adapter_layout);
        }
    }

}
