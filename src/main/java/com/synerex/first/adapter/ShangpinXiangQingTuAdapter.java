/*
 * Shows a list of detail-image paths as thumbnails, each with a close icon. OnCreateViewHolder
 * inflates the detail-image item layout for every row. The holder's setData loads either a
 * placeholder button, a local file or a URL, depending on the path. A tap on the close icon
 * reports the row's current data position and its path to the listener set through setListener.
 * Removing the entry from the list is left to that listener.
 */
package com.synerex.first.adapter;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerex.first.R;
import com.synerex.first.utils.image.glide.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ShangpinXiangQingTuAdapter extends RecyclerArrayAdapter<String> {
    private final String TAG = ShangpinXiangQingTuAdapter.class.getSimpleName();

    public interface OnImageRemovedListener {
        void onImageRemoved(int position, String path);
    }

    /**
     * Null until setListener is called; while null, close taps are only logged.
     */
    private OnImageRemovedListener listener;

    public ShangpinXiangQingTuAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_add_xiangqingtu, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(OnImageRemovedListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.m_tupian_img)
        ImageView mTupianImg;
        @BindView(R.id.m_tupian_img_close)
        ImageView mTupianImgClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final String path) {
            // A null or empty path is the slot for adding a new picture. It shows the add button
            // image and hides the close icon with INVISIBLE, which keeps the row's size unchanged.
            if (TextUtils.isEmpty(path)) {
                ImageLoader.loadResId(getContext(), R.mipmap.add_xiangqingtu_btn, mTupianImg);
                mTupianImgClose.setVisibility(View.INVISIBLE);
            } else {
                // Paths beginning with "/" are treated as absolute local files and wrapped in a
                // file Uri; every other non-empty path is loaded as a URL.
                if (path.startsWith("/")) {
                    Uri uri = Uri.fromFile(new File(path));
                    ImageLoader.loadUri(getContext(), uri, mTupianImg);
                    mTupianImgClose.setVisibility(View.VISIBLE);
                }else {
                    ImageLoader.loadUrl(getContext(), path, mTupianImg);
                    mTupianImgClose.setVisibility(View.VISIBLE);
                }
            }
            // throttleFirst passes the first click and ignores the rest for one second, so
            // repeated taps yield one removal callback.
            com.jakewharton.rxbinding3.view.RxView.clicks(mTupianImgClose).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(ce -> onCloseClicked(path, ce));
        }

        private void onCloseClicked(String path, Unit ce) throws Exception {
            // The position is taken at click time, so it matches the row's place in the data even
            // if earlier rows were removed after binding.
            int pos = getDataPosition();
            com.blankj.utilcode.util.LogUtils.e(TAG, pos);
            if (listener != null) {
                listener.onImageRemoved(pos, path);
            }
        }
    }

}
