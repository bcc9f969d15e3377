/*
 * RecyclerView adapter that shows AccountBankBean rows, each with a bankname and cardno.
 * updateBankList copies the given list into the adapter's own list and redraws every row. Each
 * bind subscribes to clicks on the row container and passes that row's bean to the
 * OnItemClickListener, if one is set.
 */
package com.synerex.first.adapter;

import kotlin.Unit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerex.first.R;
import com.synerex.first.model.AccountBankBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseBankCardAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Created once and only cleared or refilled, so the adapter keeps its own list for its whole
     * life.
     */
    private List<AccountBankBean> bankList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ChooseBankCardAdapter(Context context) {
        this.context = context;
    }

    public void updateBankList(List<AccountBankBean> bankList){
        // Clearing first means a null argument throws on addAll and leaves the list empty.
        this.bankList.clear();
        // Copies the entries, so later changes to the caller's list do not show until the next
        // update.
        this.bankList.addAll(bankList);
        notifyDataSetChanged();
    }
    public List<AccountBankBean> getBankList(){
        // Returns the live internal list; edits made through it are not shown until a notify call.
        return this.bankList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_bank, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        bindItemView((ViewHolder) holder, pos);
    }

    public void bindItemView(@NonNull ViewHolder holder, int pos) {
        final AccountBankBean accountBankBean = bankList.get(pos);
        holder.mZhihangText.setText(accountBankBean.bankname);
        holder.mCardNoText.setText(accountBankBean.cardno);
        // Clicks are throttled to one per second
        com.jakewharton.rxbinding3.view.RxView.clicks(holder.mItemContainer).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickEvent -> onItemClicked(accountBankBean, clickEvent));
    }

    private void onItemClicked(AccountBankBean accountBankBean, Unit clickEvent) throws Exception {
        // With no listener set, clicks are dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(accountBankBean);
        }
    }

    @Override
    public int getItemCount() {
        return bankList == null ? 0 : bankList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AccountBankBean obj);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_zhihang_text)
        TextView mZhihangText;
        @BindView(R.id.m_card_no_text)
        TextView mCardNoText;
        @BindView(R.id.m_item_container)
        RelativeLayout mItemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
