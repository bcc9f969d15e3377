/*
 * Shows an image from the URL passed in the "url" extra and lets the user save a copy. initParams
 * rejects an empty or null URL. initView has Glide download the URL to a File, decodes that file
 * into the ImageView and keeps the File in imageFile. The save button reuses that File, naming the
 * copy after the URL's last path segment, and onDestroy deletes the File.
 */
package com.synerex.first.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.utils.ImageSaver;
import com.synerex.first.view.ThemeNormalTitleBar;

import java.io.File;

public class ShouKuanMaDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_shoukuanma_img)
    ImageView mShoukuanmaImg;
    @BindView(R.id.m_baocun_btn)
    TextView mBaocunBtn;
    private String imageUrl;
    private File imageFile;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageFile != null) {
            imageFile.delete();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initParams() {
        imageUrl = getIntent().getStringExtra("url");
        // Covers both a missing extra (null) and an empty string, showing a toast and finishing.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showShort("参数错误，请重试！");
            finish();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chankan_shoukuanma;
    }

    protected void initExtra() {
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        Glide.with(this)
                .download(imageUrl)
                .into(new com.bumptech.glide.request.target.SimpleTarget<File>() {

                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // Runs on the main thread once the download completes; until then
                        // imageFile stays null and the save button does nothing.
                        imageFile = resource;
                        // decodeFile returns null when the file is not a decodable image, which
                        // leaves the ImageView empty.
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        mShoukuanmaImg.setImageBitmap(bitmap);
                    }
                });
    }

    private void initTitleBar() {
        titleBar.setTitleText("查看收款码");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.m_baocun_btn)
    public void onViewClicked() {
        if (imageFile != null) {
            // Takes everything after the last slash: ".../codes/abc.png" gives "abc.png", and a
            // URL without a slash gives the whole string.
            String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
            // The suffix test accepts only all-lower or all-upper endings, so "abc.Jpg" becomes
            // "abc.Jpg.jpeg" and "abc?x=1" becomes "abc?x=1.jpeg".
            if (!fileName.endsWith(".jpeg") && !fileName.endsWith(".JPEG")
                    && !fileName.endsWith(".jpg") && !fileName.endsWith(".JPG")
                    && !fileName.endsWith(".png") && !fileName.endsWith(".PNG")) {
                fileName = fileName + ".jpeg";
            }
            com.blankj.utilcode.util.LogUtils.e(className, "fileName: ", fileName);
            // Passes the downloaded file's path and the chosen name to ImageSaver, which produces
            // the saved copy.
            ImageSaver.saveImage(activity, imageFile.getAbsolutePath(), fileName);
        }
    }
}
