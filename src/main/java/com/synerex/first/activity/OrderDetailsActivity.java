/*
 * Loads one order by the id passed in the launching Intent and fills one of two layouts from the
 * response. When order_type is 1 it shows a payment-only container; for any other value it shows a
 * goods container with image, name, unit price, quantity and total. initView reads order_id into
 * the field that loadOrder uses, and initData and onRetry both call loadOrder. The customer's
 * mobile number is stored as the dial button's tag, and the throttled click handler reads that tag
 * to open the dialer.
 */
package com.synerex.first.activity;

import kotlin.Unit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.OrderBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.image.glide.ImageLoader;
import com.synerex.first.view.ThemeNormalTitleBar;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_one_container)
    RelativeLayout mOneContainer;
    @BindView(R.id.m_two_container)
    RelativeLayout mTwoContainer;
    @BindView(R.id.m_shangpintupian_img)
    ImageView mShangpintupianImg;
    @BindView(R.id.m_shangpinming_txt)
    TextView mShangpinmingTxt;
    @BindView(R.id.m_shangpindanjia_txt)
    TextView mShangpindanjiaTxt;
    @BindView(R.id.m_shangpinshu_txt)
    TextView mShangpinshuTxt;
    @BindView(R.id.m_yonghutouxiang_img)
    ImageView mYonghutouxiangImg;
    @BindView(R.id.m_gongji_txt)
    TextView mGongjiTxt;
    @BindView(R.id.m_yonghuming_txt)
    TextView mYonghumingTxt;
    @BindView(R.id.m_dijicixiadan_txt)
    TextView mDijicixiadanTxt;
    @BindView(R.id.m_gongxiaofei_txt)
    TextView mGongxiaofeiTxt;
    @BindView(R.id.m_dial_btn)
    ImageView mDialBtn;
    @BindView(R.id.m_dingdanbianhao_txt)
    TextView mDingdanbianhaoTxt;
    @BindView(R.id.m_xiadanshijian_txt)
    TextView mXiadanshijianTxt;
    @BindView(R.id.m_dingdanzhuangtai_txt)
    TextView mDingdanzhuangtaiTxt;
    @BindView(R.id.m_zhifufangshi_txt)
    TextView mZhifufangshiTxt;
    @BindView(R.id.m_zhifushijian_txt)
    TextView mZhifushijianTxt;
    @BindView(R.id.m_fukuanleixing_txt)
    TextView mFukuanleixingTxt;
    @BindView(R.id.m_fukuanjine_txt)
    TextView mFukuanjineTxt;
    /**
     * -1 marks that no order_id extra was supplied.
     */
    private int orderId;

    @Override
    protected void initData() {
        // The order is loaded once per creation here, not on every resume as the rank list is.
        loadOrder();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadOrder();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        // getIntExtra returns the default -1 when the extra is absent, which is the value checked
        // below.
        orderId = getIntent().getIntExtra("order_id", -1);
        if (orderId == -1) {
            ToastUtils.showShort("订单号不能为空");
            finish();
        }
        initTitleBar();
    }

    @Override
    protected void initListener() {
        // With a one-second throttleFirst, repeated taps on the dial button start at most one dial
        // intent per second.
        RxView.clicks(mDialBtn).compose(bindToLifecycle()).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit clickEvent) throws Exception {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The tag is written in loadOrder's success path. An order without a user stores
                // the empty string, which gives the URI "tel:" with no number.
                intent.setData(Uri.parse("tel:" + mDialBtn.getTag()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initParams() {

    }

    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.order_details));
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadOrder() {
        // This screen passes true to setNetworkState, while the membership screens pass false.
        setNetworkState(true);
        ApiClient.getInstance().getOrderInfo(orderId).compose(requestTransformer).subscribe(new HttpResultObserver<OrderBean>(activity) {
            @Override
            protected void onSuccess(HttpResult<OrderBean> resp) {
                hideState();

                ImageLoader.loadCircleUrl(context, resp.data.user_avatar, mYonghutouxiangImg);
                mYonghumingTxt.setText(resp.data.user_name);
                // count is formatted with %d, so count 3 gives 第3次下单. toPlainString avoids
                // exponent notation, so a total of 1E+2 prints as 100.
                mDijicixiadanTxt.setText(String.format("第%d次下单", resp.data.count));
                mGongxiaofeiTxt.setText(String.format("共消费%s元", resp.data.total_money.toPlainString()));
                mDialBtn.setTag(resp.data.user != null ? resp.data.user.mobile : "");

                mDingdanbianhaoTxt.setText(resp.data.trade_no);
                mXiadanshijianTxt.setText(resp.data.created_at);
                // pay_status codes 0, 1, 10, 20 and 30 each map to a label. Any other code leaves
                // the label as the empty string.
                String orderStatus = "";
                if (resp.data.pay_status == 0) {
                    orderStatus = "新订单";
                } else if (resp.data.pay_status == 1) {
                    orderStatus = "已支付";
                } else if (resp.data.pay_status == 10) {
                    orderStatus = "退款中";
                } else if (resp.data.pay_status == 20) {
                    orderStatus = "已退款";
                } else if (resp.data.pay_status == 30) {
                    orderStatus = "已完成";
                }
                mDingdanzhuangtaiTxt.setText(orderStatus);
                // payment 1 shows the Alipay label, and every other value, including unknown
                // codes, shows the WeChat label.
                String payMethod = resp.data.payment == 1 ? "支付宝支付" : "微信支付";
                mZhifufangshiTxt.setText(payMethod);
                mZhifushijianTxt.setText(resp.data.paytime);
                // order_type 1 selects the payment-only container. Every other value takes the
                // goods branch below.
                if (resp.data.order_type == 1) {
                    mOneContainer.setVisibility(View.VISIBLE);
                    mTwoContainer.setVisibility(View.GONE);

                    String type = resp.data.order_type == 0 ? "购买商品" : "扫码买单";
                    mFukuanleixingTxt.setText(type);
                    // The amount gets a ￥ prefix and plain notation, so a pay_money of 25.5 shows
                    // ￥25.5.
                    mFukuanjineTxt.setText("￥" + resp.data.pay_money.toPlainString());
                } else {
                    // goods_detail is passed to LogUtils.e together with className, then parsed with
                    // fastjson. Its "num" key supplies the quantity, so {"num":2} shows x2.
                    com.blankj.utilcode.util.LogUtils.e(className, "resp.data.goods_detail", resp.data.goods_detail);
                    JSONObject jsonObject = JSON.parseObject(resp.data.goods_detail);
                    mShangpinshuTxt.setText("x" + jsonObject.getString("num"));
                    mOneContainer.setVisibility(View.GONE);
                    mTwoContainer.setVisibility(View.VISIBLE);
                    // Only the first entry of the thumb array is used as the goods image.
                    ImageLoader.loadUrl(context, resp.data.good.thumb[0], mShangpintupianImg);
                    mShangpinmingTxt.setText(resp.data.good.name);
                    mShangpindanjiaTxt.setText(resp.data.good.price + "元");
                    mGongjiTxt.setText(resp.data.pay_money.toPlainString() + "元");
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                // Failure only switches to the error state. The message is not passed to ToastUtils.showShort,
                // unlike the membership screens.
                showErrorState();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }
}
