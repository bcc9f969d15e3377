/*
 * Shows store payment QR codes in a list. The adapter's mode is fixed at construction, and every
 * row holder reads it to choose whether its image loads the payment URL or the WiFi URL. Each row
 * also shows the code number and the bound store name.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerex.first.R;
import com.synerex.first.model.QrCodeBean;
import com.synerex.first.utils.image.glide.ImageLoader;

public class QrCodeAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<QrCodeBean> {


    /**
     * 0 selects each bean's payurl; any other value selects wifiurl, for every row of this
     * adapter.
     */
    private int mode;

    public QrCodeAdapter(Context context, int mode) {
        super(context);
        this.mode =mode;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QrCodeViewHolder(parent,viewType);
    }

    class QrCodeViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<QrCodeBean>{

        TextView codeText ;
        TextView storeText ;
        ImageView arrowBtn ;
        ImageView qrImage ;
        /**
         * The view lookups follow super(), since super() inflates item_mendian_shoukuanma, whose
         * views they find; the layout argument is ignored.
         */
        public QrCodeViewHolder(ViewGroup parent, int layout) {
            super(parent, R.layout.item_mendian_shoukuanma);
            codeText = $(R.id.m_bianhao_text);
            storeText = $(R.id.m_bangdingMendian_text);
            arrowBtn = $(R.id.m_rignt_arrow_btn);
            qrImage = $(R.id.m_shoukuanma_img);

        }

        @Override
        public void setData(QrCodeBean data) {
            codeText.setText("编号："+data.paycode);
            // A code with no bound store (store is null) shows no store name.
            storeText.setText("绑定门店："+(data.store == null ? "" : data.store.name));
            // mode 为 0 时显示支付二维码，否则显示 WiFi 二维码
            String url  = mode==0?data.payurl:data.wifiurl;

            // Loads the chosen URL into the row image with a rounding argument of 3.
            ImageLoader.loadRoundedUrl(getContext(), url, qrImage, 3);
        }
    }

}
