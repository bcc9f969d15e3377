/*
 * Loads images into ImageViews through Glide from a URL string, a Uri or a drawable resource id.
 * Every method builds the same base options, with the launcher icon as placeholder and error
 * image, center crop, high priority, all data kept in the disk cache and no animation, and then
 * requests a cross-fade transition. The circle methods merge in a CircleCrop bitmap transform, and
 * the rounded method replaces the single crop with a chain of two transforms.
 */
package com.synerex.first.utils.image.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.synerex.first.R;
import com.synerex.first.utils.DensityUtils;

public class ImageLoader {
    /**
     * A load that fails, such as a URL that cannot be fetched, leaves the launcher icon in the
     * view through the error option.
     */
    public static void loadUrl(Context mContext, String url, ImageView mImageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        // Binding the request to mContext ties it to that context's lifecycle, so Glide pauses or
        // clears it along with the host.
        Glide.with(mContext).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(mImageView);
    }
    public static void loadUri(Context mContext, Uri url, ImageView mImageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(mContext).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(mImageView);
    }
    public static void loadResId(Context mContext, int resId, ImageView mImageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        // Boxing the id to Integer makes Glide load it as a resource id, so the drawable is
        // decoded like any other image and gets the same options.
        Glide.with(mContext).load(Integer.valueOf(resId)).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(mImageView);
    }
    public static void loadCircleUrl(Context mContext, String url, ImageView mImageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Merges a CircleCrop bitmap transform into the base options; the returned options are
        // kept so the circle shape reaches the request.
        options = options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        Glide.with(mContext).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(mImageView);
    }
    public static void loadCircleResId(Context mContext, int resId, ImageView mImageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options = options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        Glide.with(mContext).load(Integer.valueOf(resId)).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(mImageView);
    }
    public static void loadRoundedUrl(Context mContext, String url, ImageView mImageView,int radiusDp) {
        // CenterCrop runs first and RoundedCorners second, so the corners are cut on the already
        // cropped bounds; RoundedCorners takes pixels, so the dp radius is converted by
        // DensityUtils.dpToPx with this context.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(mContext, radiusDp)));
        Glide.with(mContext).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(mImageView);
    }
}
