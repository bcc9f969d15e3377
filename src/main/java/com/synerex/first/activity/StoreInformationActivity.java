/*
 * Edits one store's profile: it loads the industry categories and the store's current data, fills
 * the form, and lets the user change the logo, up to five carousel images, category, business
 * hours, switches and text fields before submitting. imageList mirrors the carousel adapter item
 * for item and starts with an empty placeholder at index 0 that acts as the add slot, so real
 * images sit from index 1 on. On submit, each local image is handed to OssUploader and gets a
 * generated key at once, while remote images keep their key from the URL. A counter of pending
 * uploads decides when the stored edit request in sendRequest is sent.
 */
package com.synerex.first.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.ShangpinLunBoTuAdapter;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.StoreBean;
import com.synerex.first.model.StoreCategoryBean;
import com.synerex.first.model.dto.StoreEditDto;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network2.OssUploader;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.image.glide.ImageLoader;
import com.synerex.first.view.SwitchButton;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.daltero.coustomnumpicker.NumPickerDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class StoreInformationActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_menDianLogo_img)
    ImageView mMenDianLogoImg;
    @BindView(R.id.m_menDianLogo_close_img)
    ImageView mMenDianLogoCloseImg;
    @BindView(R.id.m_menDianMingCheng_edit)
    TextView mMenDianMingChengEdit;
    @BindView(R.id.m_menDianDiZhi_edit)
    TextView mMenDianDiZhiEdit;
    @BindView(R.id.m_yunYingRenYuanDianHua_edit)
    EditText mYunYingRenYuanDianHuaEdit;
    @BindView(R.id.m_dianZhangDianHua_edit)
    EditText mDianZhangDianHuaEdit;
    @BindView(R.id.m_wifi_zhanghao_edit)
    EditText mWifiZhanghaoEdit;
    @BindView(R.id.m_wifi_password_edit)
    EditText mWifiPasswordEdit;
    @BindView(R.id.m_yingyeShijian_start_text)
    TextView mYingyeShijianStartText;
    @BindView(R.id.m_yingyeShijian_end_text)
    TextView mYingyeShijianEndText;
    @BindView(R.id.m_menDianMiaoShu_edit)
    EditText mMenDianMiaoShuEdit;
    @BindView(R.id.m_menDianHeXiaoMa_edit)
    EditText mMenDianHeXiaoMaEdit;
    @BindView(R.id.m_hangYeLeiXing_text)
    TextView mHangYeLeiXingText;
    @BindView(R.id.m_xuNiMaiDanShu_edit)
    EditText mXuNiMaiDanShuEdit;
    @BindView(R.id.m_lunbotu_recycler_view)
    EasyRecyclerView mLunbotuRecyclerView;
    @BindView(R.id.m_commit_btn)
    TextView mCommitBtn;
    @BindView(R.id.phone_switch)
    SwitchButton phoneSwitch;
    @BindView(R.id.push_switch)
    SwitchButton pushSwitch;
    @BindView(R.id.m_yunYingRenYuanDianHua_container)
    RelativeLayout mYunYingRenYuanDianHuaContainer;

    /**
     * Read from the "store_id" extra; -1 is the sentinel for a missing extra and is checked in
     * initParams.
     */
    private int storeId;
    /**
     * When false, initView makes the operator phone field read-only and turns taps on its
     * container into a toast.
     */
    private boolean isBoss = false;
    /**
     * Holds the server URL after loading, or the local compressed file path after picking; an
     * empty or null value means no logo, which blocks submitStore and lets a tap on the logo open
     * the picker.
     */
    private String logoPath;
    /**
     * Kept index-aligned with the adapter: position i in one is position i in the other, which the
     * click and remove listeners rely on.
     */
    private List<String> imageList = new ArrayList<>();
    ShangpinLunBoTuAdapter adapter;
    /**
     * Starts as the server's cate_id and is replaced when a category is confirmed in the picker;
     * sent unchanged as cate_id.
     */
    private int cateId;
    /**
     * Number of uploads started by the current submit whose success callback has not run yet;
     * reset to 0 in submitStore and decremented in each upload success callback.
     */
    private int pendingUploads;
    /**
     * Built in submitStore and run either there, when no upload was started, or by the upload
     * success callback that brings pendingUploads to zero.
     */
    private Runnable sendRequest;

    @Override
    protected void initParams() {
        storeId = getIntent().getIntExtra("store_id", -1);
        isBoss = getIntent().getBooleanExtra("boss", false);
        // finish() does not stop later lifecycle callbacks, so initView and initData may still
        // run with the -1 id.
        if (storeId == -1) {
            ToastUtils.showShort("参数错误，请重试！");
            finish();
        }
    }

    @Override
    protected void initData() {
        loadStoreData();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        // Four columns, so the add slot and up to five images fit in two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mLunbotuRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ShangpinLunBoTuAdapter(context);
        mLunbotuRecyclerView.setAdapter(adapter);
        // The empty string is the add-slot placeholder; onItemClick opens the picker only for an
        // empty entry.
        imageList.add("");
        adapter.addAll(imageList);

        // Without boss rights the edit box is disabled, so taps land on the container and show the
        // boss-only message instead.
        if (!isBoss) {
            mYunYingRenYuanDianHuaEdit.setEnabled(false);
            mYunYingRenYuanDianHuaContainer.setOnClickListener(v ->
                    showBossOnlyToast(v));
        }
    }

    private static void showBossOnlyToast(View v) {
        ToastUtils.showShort("老板才能编辑运营人员电话。");
    }


    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.store_information));
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                //当图片为空时弹出图片选择器
                if (TextUtils.isEmpty(imageList.get(position))) {
                    // Up to two images per pick; request code 2 sends the result to the carousel
                    // branch of onActivityResult.
                    openPictureSelector(2, 2);
                }
            }
        });
        adapter.setListener(new ShangpinLunBoTuAdapter.OnImageRemovedListener() {
            @Override
            public void onImageRemoved(final int position, final String image) {
                // Removing from both lists at the same position keeps imageList and the adapter
                // aligned for later clicks and for submitStore.
                imageList.remove(position);
                adapter.remove(position);
            }
        });

    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry runs both category and store requests again.
        loadStoreData();
    }

    /**
     * Filled by loadStoreData; its order matches the name list built in showCategoryPicker, so a
     * picker position maps straight back to a category.
     */
    List<StoreCategoryBean> categoryList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_information;
    }

    private void loadStoreData() {
        // Both requests are subscribed at once and finish in any order; only the store-info
        // callbacks clear this loading state.
        setNetworkState(true);
        //行业类型列表
        ApiClient.getInstance()
                .getStoreCategories()
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<List<StoreCategoryBean>>(activity) {
                    @Override
                    protected void onSuccess(final HttpResult<List<StoreCategoryBean>> result) {
                        // Cleared first so a retry does not append a second copy of the
                        // categories.
                        categoryList.clear();
                        categoryList.addAll(result.data);
                    }

                    @Override
                    protected void onFailure(final int code, final String error) {
                        ToastUtils.showShort("获取行业类型失败，请重试！");
                        // Without categories the picker would have nothing to offer, so the screen
                        // is closed.
                        finish();
                    }
                });

        ApiClient.getInstance()
                .getStoreInfo(storeId)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<StoreBean>(activity) {
                    @Override
                    protected void onSuccess(final HttpResult<StoreBean> result) {
                        hideState();
                        StoreBean bean = result.data;
                        // Kept so a submit without a new category choice still sends the store's
                        // current category.
                        cateId = bean.cate_id;

                        // Only the first thumb entry is used as the logo; an absent or empty entry
                        // leaves the close icon hidden so the logo tap opens the picker.
                        if (bean.thumb != null && bean.thumb.length > 0
                                && !TextUtils.isEmpty(bean.thumb[0])) {
                            logoPath = bean.thumb[0];
                            ImageLoader.loadUrl(context, bean.thumb[0], mMenDianLogoImg);
                            mMenDianLogoCloseImg.setVisibility(View.VISIBLE);
                        } else {
                            mMenDianLogoCloseImg.setVisibility(View.INVISIBLE);
                        }
                        if (bean.imgs != null && bean.imgs.length > 0) {
                            // Server images are appended after the placeholder, e.g. ["", a, b],
                            // and the adapter is rebuilt from the full list so both stay aligned.
                            imageList.addAll(Arrays.asList((bean.imgs)));
                            adapter.clear();
                            adapter.addAll(imageList);
                        }

                        mMenDianMingChengEdit.setText(bean.name);
                        mMenDianDiZhiEdit.setText(bean.address);
                        mHangYeLeiXingText.setText(bean.cate.name);
                        mDianZhangDianHuaEdit.setText(bean.store.boss_phone);
                        mYunYingRenYuanDianHuaEdit.setText(bean.business_phone);
                        mWifiZhanghaoEdit.setText(bean.wifi_ssid);
                        mWifiPasswordEdit.setText(bean.wifi_pwd);
                        mYingyeShijianStartText.setText(bean.do_business_start);
                        mYingyeShijianEndText.setText(bean.do_business_end);
                        mMenDianMiaoShuEdit.setText(bean.short_desc);
                        // custom_order_num is numeric, so it is turned into text for the edit box;
                        // submitStore parses it back.
                        mXuNiMaiDanShuEdit.setText(String.valueOf(bean.custom_order_num));
                        mMenDianHeXiaoMaEdit.setText(bean.verify_code);
                        // Only the value 1 checks a switch; any other value leaves it unchecked.
                        if (bean.is_mobile == 1) {
                            phoneSwitch.setChecked(true, true);
                        } else {
                            phoneSwitch.setChecked(false, false);
                        }

                        if (bean.is_index == 1) {
                            pushSwitch.setChecked(true, true);
                        } else {
                            pushSwitch.setChecked(false, false);
                        }

                    }

                    @Override
                    protected void onFailure(final int code, final String error) {
                        hideState();
                        ToastUtils.showShort(error);
                    }
                });
    }

    @OnClick({R.id.m_menDianLogo_img, R.id.m_menDianLogo_close_img,
            R.id.m_hangYeLeiXing_container, R.id.m_yingyeShijian_start_text,
            R.id.m_yingyeShijian_end_text, R.id.m_commit_btn,
            R.id.m_hangYeLeiXing_arrow, R.id.m_hangYeLeiXing_text,
            2131296942, 2131296993})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_menDianLogo_img:
                // A logo that is already set must be cleared with the close icon before a new one
                // can be picked.
                if (TextUtils.isEmpty(logoPath)) {
                    openPictureSelector(1, 1);
                }
                break;
            case R.id.m_menDianLogo_close_img:
                // Clearing logoPath makes submitStore reject the form until a new logo is picked.
                mMenDianLogoImg.setImageResource(R.mipmap.add_pic);
                mMenDianLogoCloseImg.setVisibility(View.INVISIBLE);
                logoPath = null;
                break;
            case R.id.m_hangYeLeiXing_text:
            case R.id.m_hangYeLeiXing_container:
            case R.id.m_hangYeLeiXing_arrow:
                //选择行业类型
                showCategoryPicker();
                break;
            case R.id.m_yingyeShijian_start_text:
                //选择营业开始时间
                showTimePicker(mYingyeShijianStartText);
                break;
            case R.id.m_yingyeShijian_end_text:
                //选择营业结束时间
                showTimePicker(mYingyeShijianEndText);
                break;
            case R.id.m_commit_btn:
                //提交门店信息
                submitStore();
                break;
            // Views with these two numeric ids are cast to SwitchButton and have their checked
            // state flipped on each tap.
            case 2131296942:
            case 2131296993:
                ((SwitchButton) view).setChecked(!((SwitchButton) view).isChecked());
                break;
        }
    }

    private void showCategoryPicker() {
        // Names are collected in the same order as categoryList; with an empty list the picker is
        // shown with no entries.
        List<String> dataList = new ArrayList<>();
        if (!categoryList.isEmpty()) {
            for (StoreCategoryBean bean : categoryList) {
                dataList.add(bean.name);
            }
        }

        NumPickerDialog picker = new NumPickerDialog(activity, dataList);
        picker.setCancelListener(new NumPickerDialog.OnDialogCancelListener() {
            @Override
            public void onCancel() {
                picker.dismiss();
            }
        });
        picker.setConfirmListener(new NumPickerDialog.OnNumConfirmListener() {
            @Override
            public void onConfirm(int position) {
                picker.dismiss();
                // The confirmed position indexes categoryList directly, relying on the matching
                // order of dataList.
                cateId = categoryList.get(position).id;
                mHangYeLeiXingText.setText(categoryList.get(position).name);
            }
        });
        picker.show();
    }

    /**
     * 时间选择器
     */
    private void showTimePicker(View view) {
        // Only the hour and minute columns are enabled below, so the year bounds set here do not
        // show in the picker.
        Calendar selectDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1919, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2001, 0, 1);
        TimePickerView pvTime = new TimePickerView.Builder(StoreInformationActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is expected to be the TextView passed to pvTime.show in this method, which
                // receives the formatted time.
                TextView textView = (TextView) v;
                // Only hour and minute are kept, e.g. a pick of 9 and 5 yields "09:05", which
                // submitStore sends as the business time text.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String dateString = sdf.format(date);
                textView.setText(dateString);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")//分别对应年月日时分秒的单位
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null).build();
        // The view passed here comes back as v in onTimeSelect, which is how the chosen time
        // reaches the right TextView.
        pvTime.show(view, true);
    }


    /**
     * 选取照片
     */
    public void openPictureSelector(int maxSelectNum, int requestCode) {
        // 打开相册选择图片，结果在onActivityResult中按requestCode处理
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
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


    /**
     * 获取选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> localMediaList;
        // A cancelled selection changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 门店logo选择结果回调
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, matching the limit of 1 that the logo
                    // tap passes to openPictureSelector.
                    if (localMediaList != null && localMediaList.size() > 0) {
                        LocalMedia localMedia = localMediaList.get(0);
                        String mimeType = localMedia.getPictureType();
                        String path = localMedia.getPath();
                        String compressPath = localMedia.getCompressPath();
                        Log.d(className, "imageType: " + mimeType + "  path: " + path + "  compressPath: " + compressPath);

                        // The compressed path is used because openPictureSelector turns
                        // compression on; the same local path later tells uploadImage to upload
                        // it.
                        ImageLoader.loadUri(context, Uri.fromFile(new File(compressPath)), mMenDianLogoImg);
                        mMenDianLogoCloseImg.setVisibility(View.VISIBLE);
                        logoPath = compressPath;
                    }
                    break;
                case 2:
                    // 门店图片选择结果回调
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (localMediaList != null && localMediaList.size() > 0) {
                        for (int i = 0; i < localMediaList.size(); i++) {
                            LocalMedia localMedia = localMediaList.get(i);
                            String mimeType = localMedia.getPictureType();
                            String path = localMedia.getPath();
                            String compressPath = localMedia.getCompressPath();
                            Log.d(className, "imageType: " + mimeType + "  path: " + path + "  compressPath: " + compressPath);
                            // Size 6 means the placeholder plus five images, e.g. with four images
                            // and two picked, the first is added and the second only shows the
                            // limit toast.
                            if (imageList.size() < 6) {
                                imageList.add(compressPath);
                                adapter.add(compressPath);
                            } else {
                                ToastUtils.showShort("门店图片最多只能上传5张");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void submitStore() {
        // The loading state is shown first, so every validation failure below has to call
        // hideState before returning.
        setNetworkState(false);
        if (TextUtils.isEmpty(mMenDianMingChengEdit.getText().toString().trim())) {
            ToastUtils.showShort("门店名称不能空");
            hideState();
            return;
        }
        if (TextUtils.isEmpty(mMenDianDiZhiEdit.getText().toString().trim())) {
            ToastUtils.showShort("门店地址不能空");
            hideState();
            return;
        }
        if (TextUtils.isEmpty(mHangYeLeiXingText.getText().toString().trim())) {
            ToastUtils.showShort("请选择行业类型");
            hideState();
            return;
        }
        if (TextUtils.isEmpty(mYingyeShijianStartText.getText().toString().trim())) {
            ToastUtils.showShort("请选择营业开始时间");
            hideState();
            return;
        }
        if (TextUtils.isEmpty(mYingyeShijianEndText.getText().toString().trim())) {
            ToastUtils.showShort("请选择营业结束时间");
            hideState();
            return;
        }
        if (TextUtils.isEmpty(mMenDianMiaoShuEdit.getText().toString().trim())) {
            ToastUtils.showShort("门店描述不能空");
            hideState();
            return;
        }

        // The logo is required, whether it is a server URL or a newly picked local file.
        if (TextUtils.isEmpty(logoPath)) {
            ToastUtils.showShort("门店logo不能空");
            hideState();
            return;
        }
        // Size below 2 means only the placeholder is left, so there is no real image.
        if (imageList.size() < 2) {
            ToastUtils.showShort("门店图片不能空");
            hideState();
            return;
        }
        String[] logo = new String[1];
        // One slot fewer than imageList because the placeholder at index 0 is skipped, e.g. ["",
        // a, b] gives two entries.
        String[] imgs = new String[imageList.size() - 1];

        // uploadImage raises this counter once for each local file it hands to OssUploader; remote
        // URLs leave it unchanged.
        pendingUploads = 0;
        logo[0] = uploadImage(logoPath);
        for (int i = 1; i < imageList.size(); i++) {
            // imgs[i - 1] pairs with imageList index i, so the keys keep the carousel order.
            imgs[i - 1] = uploadImage(imageList.get(i));
        }

        StoreEditDto storeEditDto = new StoreEditDto();
        storeEditDto.name = mMenDianMingChengEdit.getText().toString();
        // Province, city and district are sent as null.
        storeEditDto.province = null;
        storeEditDto.city = null;
        storeEditDto.district = null;
        storeEditDto.verify_code = mMenDianHeXiaoMaEdit.getText().toString().trim();
        storeEditDto.address = mMenDianDiZhiEdit.getText().toString();
        storeEditDto.cate_id = cateId;
        storeEditDto.wifi_ssid = mWifiZhanghaoEdit.getText().toString().trim();
        storeEditDto.wifi_pwd = mWifiPasswordEdit.getText().toString().trim();
        storeEditDto.do_business_start = mYingyeShijianStartText.getText().toString().trim();
        storeEditDto.do_business_end = mYingyeShijianEndText.getText().toString().trim();
        storeEditDto.short_desc = mMenDianMiaoShuEdit.getText().toString();
        // The field must hold integer text; an empty field counts as 0.
        storeEditDto.custom_order_num = Integer.valueOf(mXuNiMaiDanShuEdit.getText().toString().trim().length() == 0 ? "0" : mXuNiMaiDanShuEdit.getText().toString().trim());
        // Switch states become the 1/0 flags that loadStoreData reads back from is_mobile and
        // is_index.
        storeEditDto.is_mobile = phoneSwitch.isChecked() ? 1 : 0;
        storeEditDto.is_index = pushSwitch.isChecked() ? 1 : 0;
        storeEditDto.business_phone = mYunYingRenYuanDianHuaEdit.getText().toString();

        storeEditDto.thumb = logo;
        storeEditDto.imgs = imgs;
        LogUtils.e(className, "更新门店信息：", storeEditDto.name);
        // The request is stored rather than sent because it must wait for the uploads started
        // above; the upload success callbacks read this field.
        sendRequest = () -> ApiClient.getInstance()
                .editStore(storeEditDto)
                .retry(5)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultObserver<Object>(activity) {
                    @Override
                    protected void onSuccess(final HttpResult<Object> result) {
                        hideState();
                        ToastUtils.showShort(result.message);
                        // The screen closes only after the server accepts the edit; on failure it
                        // stays open with the entered values.
                        finish();
                    }

                    @Override
                    protected void onFailure(final int code, final String error) {
                        hideState();
                        ToastUtils.showShort(error);
                    }
                });
        // With no local files, e.g. both logo and images unchanged from the server, the request
        // goes out at once.
        if (pendingUploads == 0) sendRequest.run();
    }


    /**
     * Turns a local or remote image path into the key that goes in the edit request. A remote path
     * without "store" is sent unchanged.
     */
    private String uploadImage(String path) {
        // A path starting with http or HTTP counts as remote and is never uploaded.
        if (path.startsWith("http") || path.startsWith("HTTP")) {
            // The key starts at the first "store", e.g. ".../media/store/a.jpg" becomes
            // "store/a.jpg"; when indexOf returns -1, Math.max turns it into 0 and keeps the whole
            // path.
            return path.substring(Math.max(0, path.indexOf("store")));
        } else {
            // A random UUID keeps keys distinct even for equal file names, e.g.
            // "/sdcard/DCIM/p.jpg" becomes "store/android/<uuid>_p.jpg".
            String fileName = "store/android/" + UUID.randomUUID().toString() + "_" + path.substring(path.lastIndexOf("/") + 1);
            // Counted before the upload starts so submitStore sees a nonzero value and leaves
            // sending to the callbacks.
            pendingUploads++;
            OssUploader.getInstance().upload(fileName, path, "synerex", new OssUploader.OnProgressListener() {
                @Override
                public void onProgress(final double progress) {
                    LogUtils.d(className, "上传进度：" + progress);
                }
            }, new OssUploader.OnUploadListener() {
                @Override
                public void onSuccess() {
                    // The full URL is built only for the log line; the request carries the key
                    // returned below.
                    String imgUrl = System.getProperty("synerex.media.url", "https://media.example/") + fileName;
                    LogUtils.e(className, "上传完毕：", imgUrl);
                    // The last upload to succeed sends the request, so the edit goes out once,
                    // after every file is stored.
                    if (--pendingUploads == 0) sendRequest.run();
                }

                @Override
                public void onFailure() {
                    LogUtils.e(className, "上传失败：", path);
                    // The counter is not lowered here, so no upload callback of this submit will
                    // send the edit; the user only sees the loading state cleared.
                    hideState();
                }
            });

            // The key is returned at once; submitStore sends the edit once every upload succeeded.
            return fileName;
        }
    }
}
