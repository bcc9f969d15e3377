/*
 * Shows a store account amount and links to ZhangHuMingXiActivity, ZhangHuTiXianActivity and
 * TiXianJiLuActivity. Every onResume and every retry calls loadAccountInfo, which fetches the
 * account through ApiClient. It writes total_money into the text view and shows two of the link
 * rows only when role_id is 1. Clicks on the four bound views go to onViewClicked, which opens the
 * matching activity. The title bar is restyled in white over a transparent background to sit on
 * the colored status bar.
 */
package com.synerex.first.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.StoreAccountModel;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ZhangHuActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_zhanghu_yu_e_text)
    TextView mZhanghuYuEText;
    @BindView(R.id.m_tixian_container)
    RelativeLayout mTixianContainer;
    @BindView(R.id.m_tixianJilu_container)
    RelativeLayout mTixianJiluContainer;
    @BindView(R.id.m_yu_e_ming_xi_container)
    RelativeLayout mYuEMingXiContainer;

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Colors the status bar with the theme color and turns the dark font off, giving light
        // status icons.
        ImmersionBar.with(this).statusBarColor(R.color.text_theme_color).statusBarDarkFont(false).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here means the amount and row visibility are refreshed each time the screen
        // returns to the front, not only on first open.
        loadAccountInfo();
    }

    @Override
    protected void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar.setTitleText("账户");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setBackGroundColor(R.drawable.trans_bg);
        titleBar.setTitleColor(getResources().getColor(R.color.white_color));
        titleBar.setLeftImagSrc(R.mipmap.back_top);
        titleBar.setRightTitle("常见问题？");
        titleBar.setRightTitleVisibility(true);
        titleBar.setRightColor(getResources().getColor(R.color.white_color));
        // The right-hand title only logs its text; it opens nothing.
        titleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.blankj.utilcode.util.LogUtils.e(activity, "常见问题？");
            }
        });
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry repeats the same request as onResume.
        loadAccountInfo();
    }

    /**
     * compose(requestTransformer) ties the request to the activity's lifecycle, so the result is
     * handled only while that lifecycle allows it.
     */
    private void loadAccountInfo() {
        // The loading state set here is cleared by hideState in both callbacks, so every finished
        // request removes it.
        setNetworkState(true);
        ApiClient.getInstance().getStoreAccount()
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<StoreAccountModel>(context) {

                    @Override
                    protected void onSuccess(HttpResult<StoreAccountModel> result) {
                        hideState();
                        // toPlainString writes the number without exponent notation; for a
                        // BigDecimal, 1E+3 is shown as 1000.
                        mZhanghuYuEText.setText(result.data.total_money.toPlainString());
                        // Only role_id 1 sees the two rows. Any other value, for example 2, hides
                        // both with GONE, so they also take no space in the layout.
                        if (result.data.role_id != 1) {
                            mTixianContainer.setVisibility(View.GONE);
                            mTixianJiluContainer.setVisibility(View.GONE);
                        } else {
                            mTixianContainer.setVisibility(View.VISIBLE);
                            mTixianJiluContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // On failure the loading view is hidden as on success, and the server
                        // message is passed on as is.
                        hideState();
                        ToastUtils.showShort(message);
                    }
                });
    }


    @Override
    protected void initParams() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The amount text and the details row open the same page. Any id not listed here matches no
     * case and does nothing.
     */
    @OnClick({R.id.m_zhanghu_yu_e_text, R.id.m_tixian_container, R.id.m_tixianJilu_container, R.id.m_yu_e_ming_xi_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_zhanghu_yu_e_text:
            case R.id.m_yu_e_ming_xi_container:
                openActivity(ZhangHuMingXiActivity.class);
                break;
            case R.id.m_tixian_container:
                openActivity(ZhangHuTiXianActivity.class);
                break;
            case R.id.m_tixianJilu_container:
                openActivity(TiXianJiLuActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghu;
    }


    @Override
    protected void initListener() {

    }

}
