/*
 * Shows a list of image paths as thumbnails, each with a close icon for removing it.
 * OnCreateViewHolder inflates one item layout per row. The holder's setData chooses a placeholder,
 * a local-file load or a URL load from the path. Taps on the close icon go through onCloseClicked
 * to the listener given to setListener, which receives the row's data position and path. The
 * adapter itself never removes the item.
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

public class ShangpinLunBoTuAdapter extends RecyclerArrayAdapter<String> {

    private final String TAG = ShangpinLunBoTuAdapter.class.getSimpleName();

    public interface OnImageRemovedListener {
        void onImageRemoved(int position, String path);
    }

    /**
     * Null until setListener is called; while null, close taps are logged and otherwise ignored.
     */
    private OnImageRemovedListener listener;

    public ShangpinLunBoTuAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_add_lunbotu, parent, false);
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
            // A null or empty path marks the add-picture slot. It shows the placeholder and hides
            // the close icon with INVISIBLE, so the row keeps its layout space.
            if (TextUtils.isEmpty(path)) {
                ImageLoader.loadResId(getContext(), R.mipmap.add_pic, mTupianImg);
                mTupianImgClose.setVisibility(View.INVISIBLE);
            } else {
                // A path starting with "/" is read as an absolute file on the device; anything
                // else is handed to the loader as a URL.
                if (path.startsWith("/")) {
                    Uri uri = Uri.fromFile(new File(path));
                    ImageLoader.loadUri(getContext(), uri, mTupianImg);
                    mTupianImgClose.setVisibility(View.VISIBLE);
                }else {
                    ImageLoader.loadUrl(getContext(), path, mTupianImg);
                    mTupianImgClose.setVisibility(View.VISIBLE);
                }
            }

            // throttleFirst lets the first click through and drops further clicks for one second,
            // so a quick double tap reports the removal once.
            com.jakewharton.rxbinding3.view.RxView.clicks(mTupianImgClose).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(ce -> onCloseClicked(path, ce));
        }

        private void onCloseClicked(String path, Unit ce) throws Exception {
            // The position is read when the click happens rather than when the row was bound, so
            // it reflects rows added or removed in between.
            int pos = getDataPosition();
            com.blankj.utilcode.util.LogUtils.e(TAG, pos);
            if (listener != null) {
                listener.onImageRemoved(pos, path);
            }
        }
    }
}
