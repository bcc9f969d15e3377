package com.synerex.first.utils.image.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.b.b.i;
import com.bumptech.glide.b.d.a.t;
import com.bumptech.glide.b.d.c.c;
import com.bumptech.glide.b.n;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e.g;
import com.synerex.first.R;
import com.synerex.first.utils.DensityUtils;

/**
 * Each method builds a new options object on every call and loads into the given ImageView.
 */
public class ImageLoader {
    public static void loadUrl(Context mContext, String url, ImageView mImageView) {
        g options = new g()
                .a(R.mipmap.ic_launcher)
                .b(R.mipmap.ic_launcher)
                .e()
                .a(com.bumptech.glide.g.HIGH)
                .b(i.a)
                .i();
        c_2.b(mContext).a(url).a(options).a(c.c()).a(mImageView);
    }
    public static void loadUri(Context mContext, Uri url, ImageView mImageView) {
        g options = new g()
                .a(R.mipmap.ic_launcher)
                .b(R.mipmap.ic_launcher)
                .e()
                .a(com.bumptech.glide.g.HIGH)
                .b(i.a)
                .i();
        c_2.b(mContext).a(url).a(options).a(c.c()).a(mImageView);
    }
    /**
     * resId is boxed explicitly before being handed to the loader.
     */
    public static void loadResId(Context mContext, int resId, ImageView mImageView) {
        g options = new g()
                .a(R.mipmap.ic_launcher)
                .b(R.mipmap.ic_launcher)
                .e()
                .a(com.bumptech.glide.g.HIGH)
                .b(i.a)
                .i();
        c_2.b(mContext).a(Integer.valueOf(resId)).a(options).a(c.c()).a(mImageView);
    }
    public static void loadCircleUrl(Context mContext, String url, ImageView mImageView) {
        g options = new g()
                .a(R.mipmap.ic_launcher)
                .b(R.mipmap.ic_launcher)
                .e()
                .a(com.bumptech.glide.g.HIGH)
                .i()
                .b(i.a);
        options = g.a(new com.bumptech.glide.b.d.a.i());
        c_2.b(mContext).a(url).a(options).a(c.c()).a(mImageView);
    }
    public static void loadCircleResId(Context mContext, int resId, ImageView mImageView) {
        g options = new g()
                .a(R.mipmap.ic_launcher)
                .b(R.mipmap.ic_launcher)
                .e()
                .a(com.bumptech.glide.g.HIGH)
                .i()
                .b(i.a);
        options = g.a(new com.bumptech.glide.b.d.a.i());
        c_2.b(mContext).a(Integer.valueOf(resId)).a(options).a(c.c()).a(mImageView);
    }
    /**
     * radiusDp is converted with DensityUtils.dpToPx, so callers pass dp, not pixels.
     */
    public static void loadRoundedUrl(Context mContext, String url, ImageView mImageView,int radiusDp) {
        g options = new g()
                .a(R.mipmap.ic_launcher)
                .b(R.mipmap.ic_launcher)
                .e()
                .a(com.bumptech.glide.g.HIGH)
                .i()
                .b(i.a)
                .a(new n[]{new com.bumptech.glide.b.d.a.g(), new t(DensityUtils.dpToPx(mContext, radiusDp))});
        c_2.b(mContext).a(url).a(options).a(c.c()).a(mImageView);
    }
}
