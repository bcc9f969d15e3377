/*
 * Shows the details of one order, whose id arrives in the launching intent. initParams stores the
 * id, initView sets up the title bar, and initData and onRetry both call loadOrderDetail, which
 * fetches the order through ApiClient and writes its fields into the bound rows. The order's
 * pay_status picks one of two layouts. Each layout sets the row labels and also sets the
 * visibility of the payment-method, pay-code and refund rows, so a reload that brings a different
 * status leaves no stale rows showing. A failed load switches to the error state and leaves the
 * previous content in place.
 */
package com.synerex.first.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.OrderBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.ThemeNormalTitleBar;

public class JiaoYiXiangQingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;

    /**
     * Returns true, where LoginActivity returns false for the same method.
     */
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Runs after the base setup, so the white status bar with dark icons is applied on top of
        // whatever the base class set.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white_color).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initParams() {
        // If the "id" extra is missing, this is -1, and that value is sent to the server as it is;
        // nothing here rejects it.
        orderId = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiaoyi_xiangqing;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The first load. onRetry runs the same request again, so both paths fill the views the
        // same way.
        loadOrderDetail();
    }




    /**
     * These text rows are filled by loadOrderDetail, and some labels change with the order's
     * pay_status.
     */
    @BindView(R.id.m_jiaoyi_jin_e_text)
    TextView mJiaoyiJinEText;
    @BindView(R.id.m_jiaoyi_zhuangtai_text)
    TextView mJiaoyiZhuangtaiText;
    @BindView(R.id.m_shishou_jin_e_text)
    TextView mShishouJinEText;
    @BindView(R.id.m_dingdan_bianhao_text)
    TextView mDingdanBianhaoText;
    @BindView(R.id.m_shoukuan_shijian_text)
    TextView mShoukuanShijianText;
    @BindView(R.id.m_fukuan_fangshi_text)
    TextView mFukuanFangshiText;
    @BindView(R.id.m_fukuanren_text)
    TextView mFukuanrenText;
    @BindView(R.id.m_shoukuanma_bianhao_text)
    TextView mShoukuanmaBianhaoText;
    @BindView(R.id.m_shouxufei_text)
    TextView mShouxufeiText;
    @BindView(R.id.m_jiesuan_jin_e_text)
    TextView mJiesuanJinEText;
    @BindView(R.id.m_shouxufei_rate_text)
    TextView mShouxufeiRateText;
    @BindView(R.id.m_dingdan_jin_e_title)
    TextView mDingdanJinETitle;
    @BindView(R.id.m_dingdan_jin_e_column)
    TextView mDingdanJinEColumn;


    /**
     * Of the containers, only the two refund rows, the payment-method row and the pay-code row
     * have their visibility changed in this class; the others keep the layout's setting.
     */
    @BindView(R.id.m_jiaoyizhuangtai_container)
    RelativeLayout mJiaoyizhuangtaiContainer;
    @BindView(R.id.m_shishoujine_container)
    RelativeLayout mShishoujineContainer;
    @BindView(R.id.m_dingdanbianhao_container)
    RelativeLayout mDingdanbianhaoContainer;
    @BindView(R.id.m_shoukuanshijian_container)
    RelativeLayout mShoukuanshijianContainer;
    @BindView(R.id.m_fukuanfangshi_container)
    RelativeLayout mFukuanfangshiContainer;
    @BindView(R.id.m_tuikuanshijian_text)
    TextView mTuikuanshijianText;
    @BindView(R.id.m_tuikuanshijian_container)
    RelativeLayout mTuikuanshijianContainer;
    @BindView(R.id.m_tuikuanfangshi_text)
    TextView mTuikuanfangshiText;
    @BindView(R.id.m_tuikuanfangshi_container)
    RelativeLayout mTuikuanfangshiContainer;
    @BindView(R.id.m_fukuanren_container)
    RelativeLayout mFukuanrenContainer;
    @BindView(R.id.m_shoukuanma_container)
    RelativeLayout mShoukuanmaContainer;
    @BindView(R.id.m_shouxufei_container)
    RelativeLayout mShouxufeiContainer;
    @BindView(R.id.m_jiesuanjine_container)
    RelativeLayout mJiesuanjineContainer;

    /**
     * Set only in initParams. Every request, including refreshes, reuses this value.
     */
    private int orderId;
    @BindView(R.id.m_jiesuan_text)
    TextView mJiesuanText;

    @Override
    protected void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar.setTitleText("交易详情");

        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only finishes this screen and passes nothing back.
                finish();

            }
        });
    }

    @Override
    protected void onRetry() {
        // The base retry handling runs first, then the same request is sent again with the stored
        // orderId.
        super.onRetry();
        loadOrderDetail();
    }

    /**
     * Loads the order and fills the rows for its pay_status. The request goes through
     * requestTransformer, so its result follows this activity's lifecycle.
     */
    private void loadOrderDetail() {
        // Shows the loading state before the request. onSuccess replaces it with hideState and
        // onFailure replaces it with showErrorState.
        setNetworkState(true);
        ApiClient.getInstance()
                .getOrderOneInfo(orderId)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<OrderBean>(context) {
                    @Override
                    protected void onSuccess(HttpResult<OrderBean> result) {
                        hideState();
                        // pay_status 1: payment received; otherwise the order was refunded
                        if (1 == result.data.pay_status) {
                            mDingdanJinETitle.setText("订单金额(元)");
                            mDingdanJinEColumn.setText("实收金额");
                            mJiaoyiZhuangtaiText.setText("收款成功");
                            // The top amount shows settlement_money, while the paid-amount row
                            // shows total_money; settlement_money fills the settlement row as
                            // well.
                            mJiaoyiJinEText.setText(result.data.settlement_money.toPlainString());
                            mShishouJinEText.setText(result.data.total_money.toPlainString());
                            mDingdanBianhaoText.setText(result.data.trade_no);
                            mShoukuanShijianText.setText(result.data.paytime);

                            // Only payment 0 picks the first label; every other value, not only 1,
                            // falls to the second.
                            mFukuanFangshiText.setText(result.data.payment == 0 ? "微信支付" : "支付宝支付");
                            mFukuanrenText.setText(result.data.user_name);
                            mShoukuanmaBianhaoText.setText(result.data.paycode);
                            // The rate is inserted as received inside the label with a percent
                            // sign; for example, a balance_rate of 0.6 makes the label end in
                            // "（0.6%）".
                            mShouxufeiRateText.setText("手续费扣除（" + result.data.balance_rate + "%）");
                            mShouxufeiText.setText(result.data.server_charge.toPlainString());
                            mJiesuanJinEText.setText(result.data.settlement_money.toPlainString());
                            // The pay-code text is set only in this branch and the refund-time
                            // text only in the other. After a status change, the text not set this
                            // time keeps its old value, but its row is hidden.
                            mJiesuanText.setText("结算金额");

                            // Refund rows stay hidden for received orders. The rows the refunded
                            // branch hides are shown again here, and that branch shows these.
                            mTuikuanshijianContainer.setVisibility(View.GONE);
                            mTuikuanfangshiContainer.setVisibility(View.GONE);
                            mFukuanfangshiContainer.setVisibility(View.VISIBLE);
                            mShoukuanmaContainer.setVisibility(View.VISIBLE);


                        } else {
                            // The else branch covers every pay_status other than 1, not only
                            // refund codes.
                            mDingdanJinETitle.setText("退款金额(元)");
                            mDingdanJinEColumn.setText("退款金额");
                            mJiaoyiZhuangtaiText.setText("已退款");
                            mJiaoyiJinEText.setText(result.data.settlement_money.toPlainString());
                            mShishouJinEText.setText(result.data.total_money.toPlainString());
                            mDingdanBianhaoText.setText(result.data.trade_no);
                            mShoukuanShijianText.setText(result.data.paytime);

                            mTuikuanshijianText.setText(result.data.refundtime);
                            mTuikuanfangshiText.setText(result.data.payment == 0 ? "微信支付" : "支付宝支付");
                            mFukuanrenText.setText(result.data.user_name);
                            // The fee and settlement rows are relabelled here, but they still read
                            // server_charge and settlement_money, as in the paid branch.
                            mShouxufeiRateText.setText("平台退还");
                            mShouxufeiText.setText(result.data.server_charge.toPlainString());
                            mJiesuanText.setText("商家退还");
                            mJiesuanJinEText.setText(result.data.settlement_money.toPlainString());


                            // Payment-method and pay-code rows are hidden for refunded orders. As
                            // in the other branch, the rows that branch hides are shown again.
                            mFukuanfangshiContainer.setVisibility(View.GONE);
                            mShoukuanmaContainer.setVisibility(View.GONE);
                            mTuikuanshijianContainer.setVisibility(View.VISIBLE);
                            mTuikuanfangshiContainer.setVisibility(View.VISIBLE);

                        }

                    }

                    @Override
                    protected void onFailure(int code, String error) {
                        // The failed-load state is shown and the server message is passed to ToastUtils.showShort.
                        // The views keep whatever they showed before.
                        showErrorState();
                        ToastUtils.showShort(error);
                    }
                });
    }


}
