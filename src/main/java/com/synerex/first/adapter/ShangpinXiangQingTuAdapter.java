package com.synerex.first.adapter;

import a.b_2;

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
import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.d;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Same row behaviour as the other image adapter, but it uses its own layout and placeholder image.
 * Removals are reported through this class's own listener type.
 */
public class ShangpinXiangQingTuAdapter extends d<String> {
    private final String TAG = ShangpinLunBoTuAdapter.class.getSimpleName();

    /**
     * Receives the row position and the path that row was bound with.
     */
    public interface OnImageRemovedListener {
        void onImageRemoved(int position, String path);
    }

    private OnImageRemovedListener listener;

    public ShangpinXiangQingTuAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_add_xiangqingtu, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A later call replaces the listener. With null, close taps are only logged.
     */
    public void setListener(OnImageRemovedListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends a_2<String> {
        @BindView(R.id.m_tupian_img)
        ImageView mTupianImg;
        @BindView(R.id.m_tupian_img_close)
        ImageView mTupianImgClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void a(final String path) {
            // A null or empty path shows the add button image. The close button is hidden with
            // INVISIBLE, so the row keeps its size.
            if (TextUtils.isEmpty(path)) {
                ImageLoader.loadResId(a(), R.mipmap.add_xiangqingtu_btn, mTupianImg);
                mTupianImgClose.setVisibility(View.INVISIBLE);
            } else {
                // A path starting with a slash is loaded as a local file Uri. Any other path is
                // loaded as a URL.
                if (path.startsWith("/")) {
                    Uri uri = Uri.fromFile(new File(path));
                    ImageLoader.loadUri(a(), uri, mTupianImg);
                    mTupianImgClose.setVisibility(View.VISIBLE);
                }else {
                    ImageLoader.loadUrl(a(), path, mTupianImg);
                    mTupianImgClose.setVisibility(View.VISIBLE);
                }
            }
            // Only the first close tap in any one-second window goes through.
            com.jakewharton.rxbinding3.b.a_2.a(mTupianImgClose).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(ce -> onCloseClicked(path, ce));
        }

        private void onCloseClicked(String path, b_2 ce) throws Exception {
            // pos is read at tap time, while path is the value captured at bind time.
            int pos = b();
            com.blankj.utilcode.util.f.b(TAG, pos);
            if (listener != null) {
                listener.onImageRemoved(pos, path);
            }
        }
    }

}
