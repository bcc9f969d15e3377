/*
 * Lists OrderBean orders in an EasyRecyclerView array adapter, with a refund action and a dial
 * action per row. setData fills the order number, pay status, avatar, user name, order type,
 * amount and time, and subscribes the two buttons to throttled clicks. A refund first asks the
 * server for a fund type. Type 1 leads to a refund request, and on success the row is marked as
 * refunded. Any other type shows a message and passes the returned info to PayManager. The dial
 * action opens the phone dialer with the customer's number.
 */
package com.synerex.first.adapter;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.OrderBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.pay.PayManager;
import com.synerex.first.pay.WEXModel;
import com.synerex.first.utils.dialog.PayActionHelper;
import com.synerex.first.utils.image.glide.ImageLoader;

import java.util.concurrent.TimeUnit;

public class OrderListAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<OrderBean> {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; attachToRoot is false because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_adapter_layout, parent, false);
        return new OrderListHolder(view);
    }

    class OrderListHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<OrderBean> {
        @BindView(R.id.m_dingdanbianhao_txt)
        TextView mDingdanbianhaoTxt;
        @BindView(R.id.m_zhifuzhuangtai_txt)
        TextView mZhifuzhuangtaiTxt;
        @BindView(R.id.m_yonghu_portrait_img)
        ImageView mYonghuPortraitImg;
        @BindView(R.id.m_yonghuming_txt)
        TextView mYonghumingTxt;
        @BindView(R.id.m_zhifuleixing_txt)
        TextView mZhifuleixingTxt;
        @BindView(R.id.m_zhifujine_txt)
        TextView mZhifujineTxt;
        @BindView(R.id.m_shijian_txt)
        TextView mShijianTxt;
        @BindView(R.id.m_tuikuan_btn)
        TextView mTuikuanBtn;
        @BindView(R.id.m_lianxikehu_btn)
        TextView mLianxikehuBtn;

        public OrderListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OrderBean data) {
            //订单编号
            mDingdanbianhaoTxt.setText(data.trade_no);
            //退款
            mTuikuanBtn.setVisibility(View.INVISIBLE);
            //status
            String status = "";
            // Only the values 1, 10, 20 and 30 get a label; any other pay_status leaves status as
            // the empty string.
            switch (data.pay_status) {
                case 1:
                    status = "已支付";
                    mTuikuanBtn.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    status = "退款中";
                    break;
                case 20:
                    status = "已退款";
                    break;
                case 30:
                    status = "已完成";
                    break;
            }
            mZhifuzhuangtaiTxt.setText(status);
            //portrait
            ImageLoader.loadCircleUrl(getContext(), data.user_avatar, mYonghuPortraitImg);
            //nick
            mYonghumingTxt.setText(data.user_name);
            //购物的方式
            mZhifuleixingTxt.setText(data.order_type == 0 ? "购买商品" : "扫码买单");
            //支付金额
            mZhifujineTxt.setText("￥"+data.total_money.toPlainString());
            //时间
            mShijianTxt.setText(data.created_at);
            //退款点击
            com.jakewharton.rxbinding3.view.RxView.clicks(mTuikuanBtn)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(click -> {
                        onRefundClicked(data,click);
                    });
            //联系顾客
            com.jakewharton.rxbinding3.view.RxView.clicks(mLianxikehuBtn)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(click -> {
                        onCallClicked(data,click);
                    });
        }
        //退款
        private void onRefundClicked(OrderBean order, Unit click) throws Exception {
            // The casts in this flow require getContext() to be an Activity and a BaseActivity.
            PayActionHelper.showConfirm((Activity) getContext(), "确定退款么？", new PayActionHelper.PayCallback() {
                @Override
                public void onConfirm() {
                    ((BaseActivity) OrderListHolder.this.getContext()).setNetworkState(false);
                    // The first request asks the server which way to refund this trade_no; its
                    // result selects the branch in onSuccess.
                    ApiClient.getInstance()
                            .getFundType(order.trade_no)
                            .compose(((BaseActivity) OrderListHolder.this.getContext()).requestTransformer)
                            .subscribe(new HttpResultObserver<WEXModel>((Activity) OrderListHolder.this.getContext()) {

                                @Override
                                protected void onSuccess(HttpResult<WEXModel> t) {
                                    // For type 1 a second request performs the refund, using the
                                    // same transformer and the same observer type.
                                    if (t.data.type == 1) {//退款
                                        ApiClient.getInstance()
                                                .refundWechat(order.trade_no)
                                                .compose(((BaseActivity) OrderListHolder.this.getContext()).requestTransformer)
                                                .subscribe(new HttpResultObserver<Object>((Activity) OrderListHolder.this.getContext()) {

                                                    @Override
                                                    protected void onSuccess(HttpResult<Object> t) {
                                                        ((BaseActivity) OrderListHolder.this.getContext()).hideState();
                                                        ToastUtils.showShort(t.message);
                                                        // Updates this row's views at once and sets
                                                        // order.pay_status to 20, so a later bind reaches
                                                        // case 20 and keeps the button hidden.
                                                        mTuikuanBtn.setVisibility(View.INVISIBLE);
                                                        mZhifuzhuangtaiTxt.setText("已退款");
                                                        //刷新数据
                                                        order.pay_status = 20;
                                                        OrderListAdapter.this.notifyDataSetChanged();
                                                    }

                                                    @Override
                                                    protected void onFailure(int code, String msg) {
                                                        ((BaseActivity) OrderListHolder.this.getContext()).hideState();
                                                        // Code 400 is handled like a success: the row is
                                                        // updated and pay_status set to 20. Any other code
                                                        // only shows the server message.
                                                        if (400 == code) {
                                                            ToastUtils.showShort("成功申请退款");
                                                            mTuikuanBtn.setVisibility(View.INVISIBLE);
                                                            mZhifuzhuangtaiTxt.setText("已退款");
                                                            //刷新数据
                                                            order.pay_status = 20;
                                                            OrderListAdapter.this.notifyDataSetChanged();
                                                        } else {
                                                            ToastUtils.showShort(msg);
                                                        }
                                                    }
                                                });
                                    } else {
                                        ((BaseActivity) OrderListHolder.this.getContext()).hideState();
                                        ToastUtils.showLong("您的账户余额不足，请使用微信支付退款");
                                        PayManager.getInstance().pay(t.data.info);
                                    }
                                }

                                // A failure of the fund-type request ends the flow with the server
                                // message.
                                @Override
                                protected void onFailure(int code, String msg) {
                                    ((BaseActivity) OrderListHolder.this.getContext()).hideState();
                                    ToastUtils.showShort(msg);
                                }
                            });

                }

                // Cancelling closes the dialog without sending any request.
                @Override
                public void onCancel() {

                }
            });
        }

        //联系顾客
        private void onCallClicked(OrderBean bean, Unit click) throws Exception {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Builds a tel: URI from the order's user mobile, for example "tel:" + "5550100" gives
            // "tel:5550100".
            Uri data = Uri.parse("tel:" + bean.user.mobile);
            intent.setData(data);
            getContext().startActivity(intent);
        }
    }
}
