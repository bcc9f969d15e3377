/*
 * Lists a merchant's products with their review status and per-row actions. Each row holder binds
 * a GoodBean, choosing the status label, colours and visible buttons from bean.status, and wires
 * throttled click streams to four actions. Shelf toggling, resubmitting and deleting each ask for
 * confirmation through PayActionHelper, then call ApiClient through the hosting BaseActivity's
 * requestTransformer and, on success, change the bean and notify its row or remove it from the
 * adapter. Editing opens AddNewProductActivity with the bean. The action paths cast the holder's
 * context to Activity and BaseActivity, so the list must live inside a BaseActivity.
 */
package com.synerex.first.adapter;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.R;
import com.synerex.first.activity.AddNewProductActivity;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.GoodBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.dialog.PayActionHelper;
import com.synerex.first.utils.image.glide.ImageLoader;

import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

public class ProductManageAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<GoodBean> {


    public ProductManageAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent, viewType);
    }

    /**
     * Holds the views of one product row, looked up once by id in the fixed layout, and rebinds
     * them on every setData call.
     */
    public class ProductViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<GoodBean> {

        private ImageView img = $(R.id.pm_item_img);
        private TextView nameText = $(R.id.pm_item_name);
        private TextView priceText = $(R.id.pm_item_price);
        private TextView statusText = $(R.id.pm_item_statu);
        private TextView shelfBtn = $(R.id.m_shangjia_btn);
        private TextView resubmitBtn = $(R.id.m_chongxintijiao_btn);
        private TextView deleteBtn = $(R.id.m_shanchu_btn);
        private TextView editBtn = $(R.id.m_bianji_btn);
        private LinearLayout itemLayout = $(R.id.pm_item_ll);
        private View divider = $(R.id.pm_item_view);
        private TextView tipText = $(R.id.m_tip_txt);

        /**
         * The layout is always product_managemen_adapter_layout, whatever viewType arrives as res.
         */
        public ProductViewHolder(ViewGroup parent, int res) {
            super(parent, R.layout.product_managemen_adapter_layout);
        }

        @Override
        public void setData(final GoodBean bean) {
            // Loads only the first thumbnail; with no thumbnails it loads null, which shows the
            // placeholder instead of an earlier row's picture.
            if (bean.thumb != null && bean.thumb.length > 0) {
                ImageLoader.loadRoundedUrl(getContext(), bean.thumb[0], img, 4);
            } else {
                ImageLoader.loadRoundedUrl(getContext(), null, img, 4);
            }
            nameText.setText(bean.name);
            // Rounds the price half-up to two decimals, and toPlainString keeps it out of exponent
            // notation: 12.5 shows as ￥12.50 and 3.456 as ￥3.46.
            priceText.setText("￥" + bean.price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            // Each status branch sets the divider, tip text and shelf button visibility itself,
            // because a recycled row may still show the settings of a product with another status.
            if (bean.status == 0) {
                statusText.setText("审核中");
                statusText.setBackground(getContext().getDrawable(R.drawable.statu_one_bg));
                statusText.setTextColor(Color.parseColor("#FF6200"));
                divider.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                shelfBtn.setVisibility(View.GONE);
            } else if (bean.status == 1) {
                statusText.setText("审核通过");
                statusText.setBackground(getContext().getDrawable(R.drawable.statu_two_bg));
                statusText.setTextColor(Color.parseColor("#09BB07"));
                divider.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                shelfBtn.setVisibility(View.VISIBLE);

                if (bean.is_use == 1) {
                    shelfBtn.setText("下架");
                    shelfBtn.setTextColor(getContext().getResources().getColor(R.color.text_color));
                    shelfBtn.setBackgroundResource(R.drawable.text_width_radius_bg);
                } else {
                    shelfBtn.setText("上架");
                    shelfBtn.setTextColor(getContext().getResources().getColor(R.color.text_theme_color));
                    shelfBtn.setBackgroundResource(R.drawable.text_width_theme_radius_bg);
                }
                // throttleFirst keeps the first tap and drops further taps within one second, so a
                // double tap opens one confirmation rather than two.
                com.jakewharton.rxbinding3.view.RxView.clicks(shelfBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickEvent ->
                        toggleShelf(bean, clickEvent));
            } else if (bean.status == 2) {
                statusText.setText("审核不通过");
                statusText.setBackground(getContext().getDrawable(R.drawable.statu_three_bg));
                statusText.setTextColor(Color.parseColor("#E64340"));
                divider.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
                shelfBtn.setVisibility(View.GONE);
                tipText.setText("未通过原因：" + bean.remake);
            }

            // Resubmitting is offered only for rejected products, status 2.
            if (bean.status == 2) {
                resubmitBtn.setVisibility(View.VISIBLE);
            } else {
                resubmitBtn.setVisibility(View.GONE);
            }

            // Delete and edit stay wired for every status. Resubmit is wired even while its button
            // is hidden.
            com.jakewharton.rxbinding3.view.RxView.clicks(resubmitBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickEvent -> resubmit(bean, clickEvent));
            com.jakewharton.rxbinding3.view.RxView.clicks(deleteBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickEvent -> delete(bean, clickEvent));
            com.jakewharton.rxbinding3.view.RxView.clicks(editBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickEvent -> editProduct(bean, clickEvent));
        }


        /**
         * Asks for confirmation, then flips is_use on the server and, on success, in the tapped
         * list item.
         */
        private void toggleShelf(GoodBean data, Unit clickEvent) throws Exception {
            // The prompt names the action that will happen: take down when is_use is 1, put up
            // otherwise.
            PayActionHelper.showConfirm((Activity) getContext(), "确定" + (data.is_use == 1 ? "下架" : "上架") + "产品么？", new PayActionHelper.PayCallback() {
                @Override
                public void onConfirm() {
                    // The target state is the opposite of the current one. For example, is_use 0
                    // sends 1, and on success the bean stores 1, so the rebind shows the take-down
                    // button.
                    int status = data.is_use == 1 ? 0 : 1;
                    // The request runs through the activity's requestTransformer, so the cast
                    // fails unless the context is a BaseActivity.
                    ApiClient.getInstance().setGoodsStatus(data.id, status)
                            .compose(((BaseActivity) ProductViewHolder.this.getContext()).requestTransformer)
                            .subscribe(new HttpResultObserver<Object>((Activity) ProductViewHolder.this.getContext()) {
                                @Override
                                protected void onSuccess(HttpResult<Object> result) {
                                    // The change goes to the tapped bean and its row, wherever
                                    // the list or this holder has moved since.
                                    ToastUtils.showShort(result.message);
                                    data.is_use = status;
                                    ProductManageAdapter.this.notifyItemChanged(ProductManageAdapter.this.getAllData().indexOf(data));
                                }

                                @Override
                                protected void onFailure(int code, String msg) {
                                    // On failure the bean and the row stay as they were; only the
                                    // server message is shown.
                                    ToastUtils.showShort(msg);
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            });
        }

        /**
         * Asks for confirmation, then asks the server to review the product again. On success it
         * marks the bean as under review and refreshes its row.
         */
        private void resubmit(GoodBean data, Unit clickEvent) throws Exception {
            PayActionHelper.showConfirm((Activity) getContext(), "确定重新提交么？", new PayActionHelper.PayCallback() {
                @Override
                public void onConfirm() {
                    ApiClient.getInstance().submitGoods(data.id)
                            .compose(((BaseActivity) ProductViewHolder.this.getContext()).requestTransformer)
                            .subscribe(new HttpResultObserver<Object>((Activity) ProductViewHolder.this.getContext()) {
                                @Override
                                protected void onSuccess(HttpResult<Object> result) {
                                    ToastUtils.showShort(result.message);

                                    // Setting status to 0 makes the rebind show the under-review
                                    // label and hide the resubmit button.
                                    data.status = 0;
                                    ProductManageAdapter.this.notifyItemChanged(ProductManageAdapter.this.getAllData().indexOf(data));
                                }

                                @Override
                                protected void onFailure(int code, String msg) {
                                    ToastUtils.showShort(msg);
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            });
        }

        /**
         * Asks for confirmation, then deletes the product on the server. The row goes away only
         * after the server reports success.
         */
        private void delete(GoodBean data, Unit clickEvent) throws Exception {
            PayActionHelper.showConfirm((Activity) getContext(), "确定删除么？", new PayActionHelper.PayCallback() {
                @Override
                public void onConfirm() {
                    ApiClient.getInstance().deleteGoods(data.id)
                            .compose(((BaseActivity) ProductViewHolder.this.getContext()).requestTransformer)
                            .subscribe(new HttpResultObserver<Object>((Activity) ProductViewHolder.this.getContext()) {
                                @Override
                                protected void onSuccess(HttpResult<Object> result) {
                                    ToastUtils.showShort(result.message);
                                    // Removes the tapped bean from the adapter's data and updates
                                    // the list, whatever position the bean now holds.
                                    ProductManageAdapter.this.remove(data);
                                }

                                @Override
                                protected void onFailure(int code, String msg) {
                                    ToastUtils.showShort(msg);
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            });
        }

        private void editProduct(GoodBean data, Unit clickEvent) throws Exception {
            // type 2 is passed to AddNewProductActivity together with the product id and the whole
            // bean. GoodBean must therefore be Serializable to fit in the bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putInt("goods_id", data.id);
            bundle.putSerializable("goods", data);
            Intent intent = new Intent(getContext(), AddNewProductActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }
}
