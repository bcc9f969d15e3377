/*
 * Binds withdrawal records to a recycler list: the adapter creates one holder per row, and each
 * holder inflates item_tixian_jilu and fills in the amount, the creation time and a status label
 * from an AccountCashBean.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerex.first.R;
import com.synerex.first.model.AccountCashBean;

public class AccountCashAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<AccountCashBean> {


    public AccountCashAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountCashViewHolder(parent,viewType);
    }
    class AccountCashViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<AccountCashBean>{

        private TextView moneyText =  $(R.id.m_tixianjine_text);
        private TextView timeText =  $(R.id.m_tixianshijian_text);
        private TextView statusText =  $(R.id.m_tixianzhuangtai_text);
        /**
         * The layout is always item_tixian_jilu; the viewType passed in as res does not change it.
         */
        public AccountCashViewHolder(ViewGroup parent, int res) {
            super(parent, R.layout.item_tixian_jilu);
        }
        @Override
        public void setData(AccountCashBean data){
            moneyText.setText("提现金额:"+data.money+"元");
            timeText.setText(data.created_at);
            String status ;
            // Status 1 maps to approved and 2 to rejected; every other value, 0 or a negative
            // number included, falls to the default under-review label.
            switch (data.status){
                case 1:
                    status = "审核通过";
                    break;
                case 2:
                    status = "已驳回";
                    break;
                default:
                    status = "审核中";
                    break;
            }
            statusText.setText(status);
        }
    }

}
