/*
 * Shows a list of StoreBean rows in a RecyclerView and reports a tapped row to an optional
 * listener. setStores and removeStore change the list and redraw every row. onCreateViewHolder
 * inflates a row, whose views ChooseStoresHolder binds through ButterKnife. onBindViewHolder fills
 * the image, name, status label and address from the store at that position and hooks up the
 * click.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerex.first.R;
import com.synerex.first.model.StoreBean;
import com.synerex.first.utils.image.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseStoresAdapter extends RecyclerView.Adapter<ChooseStoresAdapter.ChooseStoresHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * The list getStores returns and setStores refills, so a caller that changes the returned list
     * changes what the adapter shows without any notify call.
     */
    private List<StoreBean> stores = new ArrayList<>();

    public ChooseStoresAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given elements into the internal list and redraws every row. The elements are
     * copied out first, so the list from getStores() can be passed back.
     */
    public void setStores(List<StoreBean> stores) {
        stores = new ArrayList<>(stores);
        this.stores.clear();
        this.stores.addAll(stores);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; on success every row is
     * redrawn, not just the removed one.
     */
    public void removeStore(int position) {
        this.stores.remove(position);
        notifyDataSetChanged();
    }

    public List<StoreBean> getStores() {
        return stores;
    }

    @NonNull
    @Override
    public ChooseStoresHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.choose_stores_adapter_layout, viewGroup, false);
        return new ChooseStoresHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseStoresHolder shopHolder, int i) {
        StoreBean store = stores.get(i);
        // Uses the first thumbnail, or null when thumb is null or empty; for thumb = {"a", "b"}
        // the image is loaded from "a".
        String url = (store.thumb == null || store.thumb.length == 0 ? null : store.thumb[0]);
        ImageLoader.loadRoundedUrl(context, url, shopHolder.mDianpuTupianImg,5);
        //name
        shopHolder.mDianpuMingTxt.setText(store.name);
        //状态
        if (store.is_online == 0) {
            shopHolder.mDianpuZhuangtaiTxt.setText("已下线");
            shopHolder.mDianpuZhuangtaiTxt.setTextColor(context.getResources().getColor(R.color.six_color));
            shopHolder.mDianpuZhuangtaiTxt.setBackground(context.getResources().getDrawable(R.drawable.text_white_radius_bg));
        } else if (store.status == 1) {
            shopHolder.mDianpuZhuangtaiTxt.setText("审核中");
            shopHolder.mDianpuZhuangtaiTxt.setTextColor(context.getResources().getColor(R.color.state_one_color));
            shopHolder.mDianpuZhuangtaiTxt.setBackground(context.getResources().getDrawable(R.drawable.statu_one_bg));
        } else if (store.status == 2) {
            shopHolder.mDianpuZhuangtaiTxt.setText("运营中");
            shopHolder.mDianpuZhuangtaiTxt.setTextColor(context.getResources().getColor(R.color.state_two_color));
            shopHolder.mDianpuZhuangtaiTxt.setBackground(context.getResources().getDrawable(R.drawable.statu_two_bg));
        } else if (store.status == 3) {
            shopHolder.mDianpuZhuangtaiTxt.setText("已驳回");
            shopHolder.mDianpuZhuangtaiTxt.setTextColor(context.getResources().getColor(R.color.state_three_color));
            shopHolder.mDianpuZhuangtaiTxt.setBackground(context.getResources().getDrawable(R.drawable.statu_three_bg));
        }
        //地址
        shopHolder.mDianpuDizhiTxt.setText(store.address);

        //点击
        com.jakewharton.rxbinding3.view.RxView.clicks(shopHolder.mItemContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    if (listener != null) {
                        listener.onItemClick(store);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null; otherwise the row count equals the list size.
        return stores == null ? 0 : stores.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they can be used as soon as
     * the holder exists.
     */
    static class ChooseStoresHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_item_container)
        View mItemContainer;
        @BindView(R.id.m_dianpu_tupian_img)
        ImageView mDianpuTupianImg;
        @BindView(R.id.m_dianpu_ming_txt)
        TextView mDianpuMingTxt;
        @BindView(R.id.m_dianpu_zhuangtai_txt)
        TextView mDianpuZhuangtaiTxt;
        @BindView(R.id.m_dianpu_idzhi_txt)
        TextView mDianpuDizhiTxt;

        public ChooseStoresHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null listener is allowed; taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(StoreBean store);
    }
}
