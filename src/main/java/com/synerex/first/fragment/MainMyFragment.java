/*
 * Shows the merchant account screen and routes taps on its rows. Each time the fragment resumes or
 * is shown again, loadUserInfo fetches the store account. It fills in the avatar, phone, role,
 * balance, the two dial numbers and the rate text, and records in isBoss whether role_id is 1.
 * onViewClicked reads that state later: the dial rows use the numbers currently on screen, and the
 * store row passes isBoss on. Taps on the settings row and the two platform-contact rows always go
 * through; every other tap first needs the host MainActivity's checkShopStatus to return true.
 */
package com.synerex.first.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.ChooseBankCardActivity;
import com.synerex.first.activity.DaiKuanShenQingActivity;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.activity.SettingActivity;
import com.synerex.first.activity.ShouKuanMaActivity;
import com.synerex.first.activity.StoreInformationActivity;
import com.synerex.first.activity.ZhangHuActivity;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.fragment.base.BaseFragment;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.StoreAccountModel;
import com.synerex.first.utils.image.glide.ImageLoader;
import com.synerex.first.view.ThemeNormalTitleBar;

public class MainMyFragment extends BaseFragment {

    @BindView(R.id.title_bar)//标题
            ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_yonghuShouji_text)//手机
            TextView mYonghuShoujiText;
    @BindView(R.id.m_yonghuJuese_text)//角色
            TextView mYonghuJueseText;
    @BindView(R.id.m_yonghuTouxiang_img)//头像
            ImageView mYonghuTouxiangImg;
    @BindView(R.id.m_yonghu_container)
    LinearLayout mYonghuContainer;
    @BindView(R.id.m_zhanghuJinE_text)
    TextView mZhanghuJinEText;
    @BindView(R.id.m_zhanghu_container)
    RelativeLayout mZhanghuContainer;
    @BindView(R.id.m_keJieJinE_text)
    TextView mKeJieJinEText;
    @BindView(R.id.m_yuGuKeJie)
    RelativeLayout mYuGuKeJie;
    @BindView(R.id.m_menDianGuanLi)
    RelativeLayout mMenDianGuanLi;
    @BindView(R.id.m_yinHangKaGuanLi)
    RelativeLayout mYinHangKaGuanLi;
    @BindView(R.id.m_qianYueXinXi)
    RelativeLayout mQianYueXinXi;//签约信息
    @BindView(R.id.m_menDianShouKuanMa)
    RelativeLayout mMenDianShouKuanMa;
    @BindView(R.id.m_wuLiaoShenQing)
    RelativeLayout mWuLiaoShenQing;//物料申请
    @BindView(R.id.m_pingTaiDianHua_text)
    TextView mPingTaiDianHuaText;//平台客服热线电话
    @BindView(R.id.m_lianXiPingTai)
    RelativeLayout mLianXiPingTai;//联系平台详情
    @BindView(R.id.m_sheZhi)
    RelativeLayout mSheZhi;//设置
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.m_wuliaoShenqing_dianhua_text)
    TextView mWuLiaoShenqingDianhuaText;//物料电话
    @BindView(R.id.m_qianYueHuiLv_text)
    TextView mQianYueHuiLvText;//签约费率

    /**
     * Stays false until a loadUserInfo success sees role_id 1, so a tap on m_menDianGuanLi before
     * that passes false as the boss extra.
     */
    private boolean isBoss = false;//是否是店长

    @Override
    protected int getLayoutId() {
        // Every id bound in this class must exist in this layout, because the binding class looks
        // each one up as a required view.
        return R.layout.main_my_fragment_layout;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Pads the status bar with statusBarView and passes true and 0.2f to the immersion-bar
        // library; the full chain ends with init().
        ImmersionBar.with(this).statusBarView(statusBarView).statusBarDarkFont(true,0.2f).init();
    }

    @Override
    protected void initData() {
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar.setBackVisibility(false);//设置标题栏
        titleBar.setTitleText(getString(R.string.my));
    }

    @Override
    protected void initView() {


    }

    @OnClick({R.id.m_yonghuShouji_text, R.id.m_yonghuJuese_text, R.id.m_yonghu_container, R.id.m_zhanghuJinE_text,
            R.id.m_zhanghu_container, R.id.m_keJieJinE_text, R.id.m_yuGuKeJie, R.id.m_menDianGuanLi,
            R.id.m_yinHangKaGuanLi, R.id.m_qianYueXinXi, R.id.m_menDianShouKuanMa, R.id.m_wuLiaoShenQing,
            R.id.m_pingTaiDianHua_text, R.id.m_lianXiPingTai, R.id.m_sheZhi, R.id.m_wuliaoShenqing_dianhua_text})
    public void onViewClicked(View view) {
        // Because of short-circuit order, checkShopStatus is never called for m_sheZhi,
        // m_pingTaiDianHua_text or m_lianXiPingTai. Any other id runs it, and the tap is dropped
        // when it returns false. The cast means the host activity must be a MainActivity, or these
        // taps throw.
        if (view.getId() == R.id.m_sheZhi || view.getId()==R.id.m_pingTaiDianHua_text || view.getId() == R.id.m_lianXiPingTai || ((MainActivity) getActivity()).checkShopStatus()) {
            // Bound ids with no case here, such as m_yonghu_container or m_zhanghuJinE_text, still
            // go through the shop-status check and then reach default without action.
            switch (view.getId()) {
                case R.id.m_menDianGuanLi://门店管理
                    Bundle bundle = new Bundle();
                    // get_store is dereferenced with no null check, so the store info must already
                    // be loaded into SyneRexApp before this row is tapped.
                    bundle.putInt("store_id", SyneRexApp.getStoreInfo().get_store.id);
                    bundle.putBoolean("boss", isBoss);
                    openActivity(StoreInformationActivity.class, bundle);
                    break;
                case R.id.m_zhanghu_container://我的账户
                    openActivity(ZhangHuActivity.class);
                    break;
                case R.id.m_lianXiPingTai://联系平台
                case R.id.m_pingTaiDianHua_text://平台客服电话
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call. The number is whatever mPingTaiDianHuaText shows,
                    // which loadUserInfo sets from result.data.content.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mPingTaiDianHuaText.getText());
                    intent.setData(data);
                    startActivity(intent);
                    break;
                case R.id.m_menDianShouKuanMa://门店收款码
                    openActivity(ShouKuanMaActivity.class);
                    break;
                case R.id.m_wuliaoShenqing_dianhua_text://电话
                case R.id.m_wuLiaoShenQing://物料申请
                    // Same dial flow as above, but the number comes from
                    // mWuLiaoShenqingDianhuaText, which is set from result.data.materiel.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data1 = Uri.parse("tel:" + mWuLiaoShenqingDianhuaText.getText());
                    intent1.setData(data1);
                    startActivity(intent1);
                    break;
                case R.id.m_sheZhi://设置
                    openActivity(SettingActivity.class);
                    break;
                case R.id.m_yinHangKaGuanLi://银行卡管理
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "银行卡管理");
                    bundle1.putInt("flag", 0);
                    openActivity(ChooseBankCardActivity.class, bundle1);
                    break;
                case R.id.m_qianYueXinXi://签约信息
                    break;
                //预估可借
                case R.id.m_yuGuKeJie:
                    openActivity(DaiKuanShenQingActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();//商家账户
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching fragments with hide/show does not run onResume again, so this branch refreshes
        // the data each time the fragment is shown; hiding does nothing.
        if (!hidden) {
            loadUserInfo();//商家账户
        }
    }

    private void loadUserInfo() {
        // Each call starts a separate request, so when a resume and an unhide both fire, whichever
        // response arrives last decides what the views and isBoss show.
        ApiClient.getInstance().getStoreAccount().compose(retryTransformer).subscribe(new HttpResultObserver<StoreAccountModel>(getActivity()) {
            @Override
            protected void onSuccess(HttpResult<StoreAccountModel> result) {
                //商家账户
                if (result.data.thumb != null && result.data.thumb.length > 0) {
                    // The first thumb URL becomes the avatar. A null or empty thumb array loads
                    // the launcher icon instead, so an earlier avatar is replaced rather than left
                    // in place.
                    ImageLoader.loadUrl(getContext(), result.data.thumb[0], mYonghuTouxiangImg);
                } else {
                    ImageLoader.loadResId(getContext(), R.mipmap.ic_launcher, mYonghuTouxiangImg);
                }
                mYonghuShoujiText.setText(result.data.phone);//商家电话
                mYonghuJueseText.setText(result.data.getRoleName());//商家角色
                // Only role_id 1 sets isBoss and any other value clears it, so each load
                // overwrites the previous result.
                if (result.data.role_id == 1) {
                    isBoss = true;

                } else {
                    isBoss = false;
                }
                // Example: an amount of 1234.50 is shown as 1234.50元, in plain digits rather than
                // exponent form.
                mZhanghuJinEText.setText(result.data.total_money.toPlainString() + "元");
                // These two numbers are what the dial cases in onViewClicked later read back from
                // the text views.
                mPingTaiDianHuaText.setText(result.data.content);//平台电话
                mWuLiaoShenqingDianhuaText.setText(result.data.materiel);//物料电话
                mQianYueHuiLvText.setText(result.data.balance_rate);//签约费率
            }

            @Override
            protected void onFailure(int code, String message) {
                // On failure the views keep their previous values, and only the server message is
                // shown.
                ToastUtils.showShort(message);
            }
        });
    }
}
