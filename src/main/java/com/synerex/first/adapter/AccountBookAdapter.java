/*
 * Supplies rows for a list of store orders. getView inflates item_account_book only when no row is
 * being recycled, and keeps the three TextViews in an AccountBookViewHolder stored as the row's
 * tag. On every call it fills them from the order at that position. The list given to the
 * constructor is kept by reference, not copied, and a null list yields zero rows.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerex.first.R;
import com.synerex.first.model.StoredatainfoBean;

import java.util.List;

//账本记录

public class AccountBookAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<StoredatainfoBean.StoreOrder> orders;

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    public AccountBookAdapter(Context context, List<StoredatainfoBean.StoreOrder> orders) {
        inflater = LayoutInflater.from(context);
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    public StoredatainfoBean.StoreOrder getOrder(int position) {
        // Returns null when no list was given; otherwise a position outside 0 to size-1 makes
        // List.get throw.
        return orders == null ? null : orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.v("AccountBookAdapter", "getView " + position + " " + convertView);
        AccountBookViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_account_book, null);
            holder = new AccountBookViewHolder();
            holder.statusText = (TextView) convertView.findViewById(R.id.m_zhifuLeixing_text);
            holder.amountText = (TextView) convertView.findViewById(R.id.m_zhifuJin_e_text);
            holder.dateText = (TextView) convertView.findViewById(R.id.m_zhifuShijian_text);
            convertView.setTag(holder);
        } else {
            holder = (AccountBookViewHolder) convertView.getTag();
        }
        // pay_status 1 is a payment labelled by payment (0 picks the first label, anything else
        // the second); any other status shows the third label.
        holder.statusText.setText(orders.get(position).pay_status == 1 ? (orders.get(position).payment == 0 ? "微信支付"
                : "支付宝支付") : "订单退款");

        // The sign follows the same test: total_money 12.5 shows "+12.5" for status 1 and "-12.5"
        // for any other status.
        String symbol = orders.get(position).pay_status == 1 ? "+" : "-";
        holder.amountText.setText(symbol + orders.get(position).total_money);

        holder.dateText.setText(orders.get(position).date);


        return convertView;
    }


    static final class AccountBookViewHolder {
        public TextView statusText;
        public TextView amountText;
        public TextView dateText;
    }
}
