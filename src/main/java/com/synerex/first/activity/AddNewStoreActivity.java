/*
 * Shows the new-store form from activity_store_add_new, with the title set and the back action
 * closing the screen. The form's views are held in ButterKnife-bound fields, and of these the
 * class itself touches only the title bar, in initView through initTitleBar.
 */
package com.synerex.first.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.view.ThemeNormalTitleBar;

public class AddNewStoreActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_mendian_logo_img)
    ImageView mMendianLogoImg;
    @BindView(R.id.m_mendian_logo_img_close)
    ImageView mMendianLogoImgClose;
    @BindView(R.id.m_mendian_mingcheng_txt)
    EditText mMendianMingchengTxt;
    @BindView(R.id.m_hangye_leixing_txt_btn)
    TextView mHangyeLeixingTxtBtn;
    @BindView(R.id.m_mendian_dizhi_txt)
    EditText mMendianDizhiTxt;
    @BindView(R.id.m_xuanze_weizhi_txt_btn)
    TextView mXuanzeWeizhiTxtBtn;
    @BindView(R.id.m_xiangxi_dizhi_txt)
    EditText mXiangxiDizhiTxt;
    @BindView(R.id.m_dianzhu_xingming_txt)
    EditText mDianzhuXingmingTxt;
    @BindView(R.id.m_dianzhu_shoujihao_edit)
    EditText mDianzhuShoujihaoEdit;
    @BindView(R.id.m_yingye_zhizhao_img)
    ImageView mYingyeZhizhaoImg;
    @BindView(R.id.m_yingye_zhizhao_img_close)
    ImageView mYingyeZhizhaoImgClose;
    @BindView(R.id.m_shenfenzheng_1_img)
    ImageView mShenfenzheng1Img;
    @BindView(R.id.m_shenfenzheng_1_img_close)
    ImageView mShenfenzheng1ImgClose;
    @BindView(R.id.m_shenfenzheng_2_img)
    ImageView mShenfenzheng2Img;
    @BindView(R.id.m_shenfenzheng_2_img_close)
    ImageView mShenfenzheng2ImgClose;
    @BindView(R.id.m_ditui_shoujihao_txt)
    EditText mDituiShoujihaoTxt;
    @BindView(R.id.m_yanzhengma_txt)
    EditText mYanzhengmaTxt;
    @BindView(R.id.m_huoqu_yanzhengma_btn)
    TextView mHuoquYanzhengmaBtn;
    @BindView(R.id.m_tip_txt)
    TextView mTipTxt;
    @BindView(R.id.m_tuijianren_txt)
    EditText mTuijianrenTxt;
    @BindView(R.id.m_commit_btn)
    TextView mCommitBtn;

    @Override
    protected void initParams() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base class's status bar setup and asks ImmersionBar for dark status-bar
        // font.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_add_new;
    }

    @Override
    protected void initView() {
        initTitleBar();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The title is fixed text for this form, and the back arrow finishes the activity without
     * asking for confirmation.
     */
    private void initTitleBar() {
        titleBar.setTitleText("新增门店");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
