/*
 * Lets the user add a new product or edit an existing one: the "type" extra picks the mode, and
 * edit mode fills the form from a serialized GoodBean. Picked images reach onActivityResult and go
 * into thumbPath and two lists, each with an empty placeholder at index 0 that acts as the add
 * tile and each kept in step with its grid adapter. On submit the form is checked, an upload is
 * started for every local image path under a generated key, and the add or edit request is built
 * from those keys. The pendingUploads counter and the sendRequest runnable hold back the request
 * until the last upload reports success.
 */
package com.synerex.first.activity;

import kotlin.Unit;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network2.OssUploader;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.ShangpinLunBoTuAdapter;
import com.synerex.first.adapter.ShangpinXiangQingTuAdapter;
import com.synerex.first.model.GoodBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.image.glide.ImageLoader;
import com.synerex.first.view.DecimalInputFilter;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AddNewProductActivity extends BaseActivity {

    /**
     * Read from the "type" extra in initView; any value other than 1 takes the edit path in
     * initTitleBar, initData and onSubmitClick.
     */
    private int productType = 1;  // 添加商品 1  编辑商品 2
    private String addTitle = "新增商品";
    private String editTitle = "编辑商品";
    /**
     * Only read in edit mode, from the "goods_id" extra; -1 there closes the screen before the
     * form is filled.
     */
    private int goodsId;
    /**
     * Holds either a remote URL loaded in edit mode or a compressed local file path from the
     * picker; null or empty means no thumbnail, which blocks submit and lets a thumbnail tap open
     * the picker.
     */
    private String thumbPath;
    /**
     * Index 0 holds the empty string added in initView as the add tile, and real images follow it,
     * so size minus one is the image count. Each change here is repeated on carouselAdapter at the
     * same index.
     */
    private List<String> carouselImages = new ArrayList<>();
    ShangpinLunBoTuAdapter carouselAdapter;
    /**
     * Same layout as carouselImages: placeholder at index 0, mirrored item by item in
     * detailAdapter.
     */
    private List<String> detailImages = new ArrayList<>();
    ShangpinXiangQingTuAdapter detailAdapter;
    /**
     * Number of uploads started by the current submit that have not yet succeeded; zeroed in
     * onSubmitClick, raised in uploadImage and lowered in the upload success callback.
     */
    private int pendingUploads;
    /**
     * Built at the end of onSubmitClick and run either there, when nothing had to be uploaded, or
     * by the upload callback that brings pendingUploads to zero.
     */
    private Runnable sendRequest;

    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base class's own status bar setup and asks ImmersionBar for dark
        // status-bar font.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_add_new;
    }

    @Override
    protected void initView() {
        productType = getIntent().getIntExtra("type", 1);
        initTitleBar();

        InputFilter[] inputFilter = new InputFilter[]{new DecimalInputFilter()};
        mShangpinjiageEdit.setFilters(inputFilter);
        // 轮播图
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mLunbotuRecyclerView.setLayoutManager(manager);
        carouselAdapter = new ShangpinLunBoTuAdapter(context);
        mLunbotuRecyclerView.setAdapter(carouselAdapter);
        // The empty entry is the add tile: the item click handlers treat an empty string as a
        // request to open the picker.
        carouselImages.add("");
        carouselAdapter.addAll(carouselImages);


        // 详情图
        GridLayoutManager manager2 = new GridLayoutManager(this, 4);
        mXiangqingtuRecyclerView.setLayoutManager(manager2);
        detailAdapter = new ShangpinXiangQingTuAdapter(context);
        mXiangqingtuRecyclerView.setAdapter(detailAdapter);
        detailImages.add("");
        detailAdapter.addAll(detailImages);
    }

    @Override
    protected void initData() {
        if (productType == 1) {  // 添加商品
            mSuoluetuImgClose.setVisibility(View.INVISIBLE);
        } else {  // 编辑商品
            // Both the id and the serialized GoodBean are required; if either is missing, a toast
            // is shown and the screen closes before any field is filled.
            goodsId = getIntent().getIntExtra("goods_id", -1);
            GoodBean goodBean = (GoodBean) getIntent().getSerializableExtra("goods");
            if (goodsId == -1 || goodBean == null) {
                ToastUtils.showShort("商品ID不能为空");
                finish();
                return;
            }

            mShangpinmingchengEdit.setText(goodBean.name);
            // Shown with two decimals rounded half up, e.g. 12.345 becomes "12.35"; toPlainString
            // keeps it out of exponent form.
            mShangpinjiageEdit.setText(goodBean.price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            mShangpinpaixuEdit.setText(String.valueOf(goodBean.listorder));
            mXunixiaoliangEdit.setText(String.valueOf(goodBean.virtualnumber));
            mJianduanmiaoshuEdit.setText(goodBean.short_desc);
            // Only the first thumb entry is used, and only when it is non-empty; showing the close
            // icon lets the user clear it before choosing another.
            if (goodBean.thumb != null && goodBean.thumb.length > 0 && !TextUtils.isEmpty(goodBean.thumb[0])) {
                thumbPath = goodBean.thumb[0];
                ImageLoader.loadUrl(context, goodBean.thumb[0], mSuoluetuImg);
                mSuoluetuImgClose.setVisibility(View.VISIBLE);
            } else {
                mSuoluetuImgClose.setVisibility(View.INVISIBLE);
            }

            if (goodBean.imgs != null && goodBean.imgs.length > 0) {
                // Server images are appended after the placeholder at index 0, and the adapter is
                // refilled from the list so both keep the same order.
                carouselImages.addAll(Arrays.asList(goodBean.imgs));
                carouselAdapter.clear();
                carouselAdapter.addAll(carouselImages);
            }

            if (goodBean.content != null && goodBean.content.length > 0) {
                detailImages.addAll(Arrays.asList(goodBean.content));
                detailAdapter.clear();
                detailAdapter.addAll(detailImages);
            }
        }
    }

    @Override
    protected void initListener() {

        // Only the empty placeholder opens the picker (request code 2, up to two picks per call);
        // taps on existing images do nothing here.
        carouselAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String imgUrl = carouselImages.get(position);
                if (TextUtils.isEmpty(imgUrl)) {
                    openPicker(2, 2);
                }
            }
        });
        // Removing from the list and the adapter at the same position keeps their indexes aligned,
        // which the click handlers and the submit loops rely on.
        carouselAdapter.setListener(new ShangpinLunBoTuAdapter.OnImageRemovedListener() {
            @Override
            public void onImageRemoved(int position, String imagePath) {
                carouselImages.remove(position);
                carouselAdapter.remove(position);
            }
        });


        detailAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String imgUrl = detailImages.get(position);
                if (TextUtils.isEmpty(imgUrl)) {
                    openPicker(2, 3);
                }
            }
        });
        detailAdapter.setListener(new ShangpinXiangQingTuAdapter.OnImageRemovedListener() {
            @Override
            public void onImageRemoved(int position, String imagePath) {
                detailImages.remove(position);
                detailAdapter.remove(position);
            }
        });


        // Each click stream is tied to the activity lifecycle and throttled, so taps within one
        // second of an accepted one are dropped; on submit this keeps a double tap from starting
        // two rounds of uploads and requests.
        RxView.clicks(mSuoluetuImg)
                .compose(bindToLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onThumbClick);

        RxView.clicks(mSuoluetuImgClose)
                .compose(bindToLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onThumbCloseClick);

        RxView.clicks(mCommitBtn)
                .compose(bindToLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSubmitClick);
    }

    /**
     * A thumbnail that is already set is not replaced by tapping; it must first be cleared with
     * the close icon.
     */
    private void onThumbClick(Object event) throws Exception {
        if (TextUtils.isEmpty(thumbPath)) openPicker(1, 1);
    }

    /**
     * Clearing thumbPath makes submit fail its thumbnail check until a new image is picked.
     */
    private void onThumbCloseClick(Object event) throws Exception {
        mSuoluetuImg.setImageResource(R.mipmap.add_pic);
        mSuoluetuImgClose.setVisibility(View.INVISIBLE);
        thumbPath = null;
    }

    private void onSubmitClick(Object event) throws Exception {
        // Every early return below calls hideState to undo this, and so do both request callbacks
        // and a failed upload.
        setNetworkState(false);
        if (TextUtils.isEmpty(mShangpinmingchengEdit.getText().toString())) {
            ToastUtils.showShort("商品名称不能空");
            hideState();
            return;
        }
        if (TextUtils.isEmpty(mJianduanmiaoshuEdit.getText().toString())) {
            ToastUtils.showShort("简短描述不能空");
            hideState();
            return;
        }
        if (TextUtils.isEmpty(mShangpinjiageEdit.getText().toString().replace(".", ""))) {
            ToastUtils.showShort("商品价格不能空");
            hideState();
            return;
        }
        if (TextUtils.isEmpty(thumbPath)) {
            ToastUtils.showShort("缩略图不能空");
            hideState();
            return;
        }
        // A size below 2 means only the placeholder is left, i.e. no real carousel image; the
        // detail check below uses the same rule.
        if (carouselImages.size() < 2) {
            ToastUtils.showShort("轮播图不能空");
            hideState();
            return;
        }
        if (detailImages.size() < 2) {
            ToastUtils.showShort("详情图不能空");
            hideState();
            return;
        }


        String name = mShangpinmingchengEdit.getText().toString();
        String shortDesc = mJianduanmiaoshuEdit.getText().toString();
        // The price field is filtered by DecimalInputFilter before it is parsed; a lone "." was
        // refused above as no price.
        double price = Double.parseDouble(mShangpinjiageEdit.getText().toString());
        // A blank sort order defaults to 1 and a blank virtual sales count defaults to 0 before
        // parsing.
        int listOrder = Integer.valueOf(mShangpinpaixuEdit.getText().toString().trim().length() == 0 ? "1" : mShangpinpaixuEdit.getText().toString().trim());  // 排序
        int virtualNumber = Integer.valueOf(mXunixiaoliangEdit.getText().toString().trim().length() == 0 ? "0" : mXunixiaoliangEdit.getText().toString().trim());  // 虚拟销量
        String[] thumb = new String[1];
        // The arrays skip the placeholder: carouselImages ["", a, b] gives imgs of length 2,
        // filled from i = 1 into imgs[i - 1].
        String[] imgs = new String[carouselImages.size() - 1];
        String[] content = new String[detailImages.size() - 1];

        // 上传缩略图
        pendingUploads = 0;
        // uploadImage returns the storage key at once, before the upload finishes, so these arrays
        // are complete when the request is built below.
        thumb[0] = uploadImage(thumbPath);

        // 上传轮播图
        for (int i = 1; i < carouselImages.size(); i++) {
            String filePath = carouselImages.get(i);
            String uploadImgPath = uploadImage(filePath);
            imgs[i - 1] = uploadImgPath;
        }

        // 上传详情图
        for (int i = 1; i < detailImages.size(); i++) {
            String filePath = detailImages.get(i);
            String uploadImgPath = uploadImage(filePath);
            content[i - 1] = uploadImgPath;
        }

        // The request observable is created here but is only subscribed when sendRequest runs.
        final Observable<HttpResult<Object>> observable;
        if (productType == 1) {
            observable = ApiClient.getInstance().addGoods(name, shortDesc, price, listOrder, virtualNumber, thumb, imgs, content);
        } else {
            observable = ApiClient.getInstance().editGoods(goodsId, name, shortDesc, price, listOrder, virtualNumber, thumb, imgs, content);
        }

        // retry(5) resubscribes up to five more times on error before onFailure is reached; on
        // success the server message is shown and the screen closes.
        sendRequest = () -> observable.retry(5)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultObserver<Object>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<Object> response) {
                        hideState();
                        ToastUtils.showShort(response.message);
                        finish();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        hideState();
                        ToastUtils.showShort(msg);
                    }
                });
        // When no local file was found, every path was already a remote URL and no upload callback
        // will run the request, so it is sent here.
        if (pendingUploads == 0) sendRequest.run();
    }

    private String uploadImage(String filePath) {
        if (!filePath.startsWith("http") && !filePath.startsWith("HTTP")) {
            String key = "store/android/" + UUID.randomUUID().toString() + "_" + filePath.substring(filePath.lastIndexOf("/") + 1);
            pendingUploads++;
            OssUploader.getInstance().upload(key, filePath, "shop-bucket", new OssUploader.OnProgressListener() {
                @Override
                public void onProgress(double progress) {
                    com.blankj.utilcode.util.LogUtils.d(className, "上传进度：" + progress);
                }
            }, new OssUploader.OnUploadListener() {
                @Override
                public void onSuccess() {
                    // The full URL is only logged; the request carries the key that uploadImage
                    // already returned.
                    final String imgUrl = System.getProperty("synerex.media.url", "https://shop-bucket.example/") + key;
                    com.blankj.utilcode.util.LogUtils.e(className, "上传完毕：", imgUrl);
                    // Only the success that brings the counter to zero sends the request; earlier
                    // successes just lower it.
                    if (--pendingUploads == 0) sendRequest.run();
                }

                @Override
                public void onFailure() {
                    com.blankj.utilcode.util.LogUtils.e(className, "上传失败：", filePath);
                    // The counter is not lowered here, so this submit sends no request; a new
                    // submit zeroes the counter and uploads again.
                    hideState();
                }
            });

            return key;
        } else {
            return filePath.substring(Math.max(0, filePath.indexOf("store")));
        }
    }

    /**
     * The title follows productType; the back action simply closes the screen.
     */
    private void initTitleBar() {
        if (productType == 1) {
            titleBar.setTitleText(addTitle);
        } else {
            titleBar.setTitleText(editTitle);
        }
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * These views are assigned by AddNewProductActivity_ViewBinding, so they are null before
     * binding and after unbind.
     */
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_shangpinmingcheng_edit)
    EditText mShangpinmingchengEdit;
    @BindView(R.id.m_shangpinjiage_edit)
    EditText mShangpinjiageEdit;
    @BindView(R.id.m_shangpinpaixu_edit)
    EditText mShangpinpaixuEdit;
    @BindView(R.id.m_xunixiaoliang_edit)
    EditText mXunixiaoliangEdit;
    @BindView(R.id.m_jianduanmiaoshu_edit)
    EditText mJianduanmiaoshuEdit;
    @BindView(R.id.m_suoluetu_img)
    ImageView mSuoluetuImg;
    @BindView(R.id.m_suoluetu_img_close)
    ImageView mSuoluetuImgClose;
    @BindView(R.id.m_lunbotu_recycler_view)
    EasyRecyclerView mLunbotuRecyclerView;
    @BindView(R.id.m_xiangqingtu_recycler_view)
    EasyRecyclerView mXiangqingtuRecyclerView;
    @BindView(R.id.m_commit_btn)
    TextView mCommitBtn;


    /**
     * Opens the image gallery with the camera and compression turned on, allowing up to
     * maxSelectNum picks; the result returns to onActivityResult under requestCode, where 1 means
     * thumbnail, 2 carousel and 3 detail images.
     */
    public void openPicker(int maxSelectNum, final int requestCode) {
        com.luck.picture.lib.PictureSelector.create(activity)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .maxSelectNum(maxSelectNum)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/DCIM/Camera/")
                .enableCrop(false)
                .compress(true)
                .cropCompressQuality(50)
                .isGif(true)
                .openClickSound(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Every branch stores the compressed path, because openPicker
        // turns compression on.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> localMedias = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    if (localMedias != null && localMedias.size() > 0) {
                        LocalMedia localMedia = localMedias.get(0);
                        String imageType = localMedia.getPictureType(); // 图片类型
                        String imagePath = localMedia.getPath(); // 原始路径
                        String compressPath = localMedia.getCompressPath(); // 压缩路径
                        Log.d(className, "imageType: " + imageType + "  path: " + imagePath + "  compressPath: " + compressPath);

                        // Only the first result is used: it is shown, the close icon appears and
                        // its path becomes the thumbnail.
                        ImageLoader.loadUri(context, Uri.fromFile(new File(compressPath)), mSuoluetuImg);
                        mSuoluetuImgClose.setVisibility(View.VISIBLE);
                        thumbPath = compressPath;
                    }
                    break;
                case 2:
                    List<LocalMedia> localMedias2 = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    if (localMedias2 != null && localMedias2.size() > 0) {
                        for (int i = 0; i < localMedias2.size(); i++) {
                            LocalMedia localMedia = localMedias2.get(i);
                            String imageType = localMedia.getPictureType(); // 图片类型
                            String imagePath = localMedia.getPath(); // 原始路径
                            String compressPath = localMedia.getCompressPath(); // 压缩路径
                            Log.d(className, "imageType: " + imageType + "  path: " + imagePath + "  compressPath: " + compressPath);

                            // The placeholder counts toward size, so size < 6 allows at most five
                            // real images; picks over the limit are skipped one at a time, each
                            // with a toast.
                            if (carouselImages.size() < 6) {
                                carouselImages.add(compressPath);
                                carouselAdapter.add(compressPath);
                            } else {
                                ToastUtils.showShort("轮播图最多只能上传5张");
                            }

                        }
                    }
                    break;
                case 3:
                    List<LocalMedia> localMedias3 = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    if (localMedias3 != null && localMedias3.size() > 0) {
                        for (int i = 0; i < localMedias3.size(); i++) {
                            LocalMedia localMedia = localMedias3.get(i);
                            String imageType = localMedia.getPictureType(); // 图片类型
                            String imagePath = localMedia.getPath(); // 原始路径
                            String compressPath = localMedia.getCompressPath(); // 压缩路径
                            Log.d(className, "imageType: " + imageType + "  path: " + imagePath + "  compressPath: " + compressPath);

                            // Same rule as the carousel with the placeholder counted: size < 11
                            // allows at most ten real images.
                            if (detailImages.size() < 11) {
                                detailImages.add(compressPath);
                                detailAdapter.add(compressPath);
                            } else {
                                ToastUtils.showShort("详情图最多只能上传10张");
                            }
                        }
                    }
                    break;
            }
        }
    }
}
