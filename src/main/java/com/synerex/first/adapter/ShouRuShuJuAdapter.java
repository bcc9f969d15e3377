/*
 * Shows income records as an expandable list of days. Each item's type picks its row: 30 is a day
 * summary, 20 a single transaction and 10 the totals tip after a day's transactions. Tapping an
 * open day collapses it by dropping every non-day row. Tapping a closed day fetches that day's
 * transactions, marks only that day open, removes all other detail rows, and inserts the new
 * transaction rows plus one tip row right after it. At most one day is expanded at a time, and the
 * adapter's contents are rebuilt with clear and addAll after each change.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.vo.TimeBookItemVo;
import com.synerex.first.model.vo.TimeBookItemsVo;
import com.synerex.first.model.vo.TimeBookMultipleItemVo;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

public class ShouRuShuJuAdapter extends RecyclerArrayAdapter<TimeBookMultipleItemVo> {

    private final String TAG = ShouRuShuJuAdapter.class.getSimpleName();

    public ShouRuShuJuAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // The row type comes straight from the item's type field, so OnCreateViewHolder receives
        // 30, 20 or 10 for the rows this adapter builds.
        TimeBookMultipleItemVo vo = getAllData().get(position);
        int viewType = vo.type;
        com.blankj.utilcode.util.LogUtils.d(TAG, "getViewType: ", viewType);
        return viewType;
    }

    // 30: daily summary row, 20: single transaction row, anything else: totals tip row
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        com.blankj.utilcode.util.LogUtils.d(TAG, "OnCreateViewHolder(int viewType): ", viewType);
        // Any type other than 30 or 20, including 10, gets the tip layout.
        if (viewType == 30) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouru_shuju, parent, false);
            return new ViewHolder1(view);
        }else if (viewType == 20) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouru_shuju_per, parent, false);
            return new ViewHolder2(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouru_shuju_per_tip, parent, false);
            return new ViewHolder3(view);
        }
    }

    /**
     * Day summary row: shows date, totals and order count, and expands or collapses its
     * transactions on tap.
     */
    class ViewHolder1 extends BaseViewHolder<TimeBookMultipleItemVo> {
        @BindView(R.id.m_shijian_text)
        TextView mShijianText;
        @BindView(R.id.m_money_text)
        TextView mMoneyText;
        @BindView(R.id.m_x_bi_text)
        TextView mXBiText;
        @BindView(R.id.m_jiantou_img)
        ImageView mJiantouImg;
        @BindView(R.id.m_item_container)
        RelativeLayout mItemContainer;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TimeBookMultipleItemVo data) {
            mShijianText.setText(data.timeBookVo.date);
            // Missing totals are shown as "0.00". Only amount_total is rounded half-up to two
            // decimals, e.g. 12.345 becomes "12.35"; the other two totals print as they are.
            String summary = "总收入:" + (data.timeBookVo.sum_total==null?"0.00":data.timeBookVo.sum_total)
                    + "元，总退款:" + (data.timeBookVo.refundsum_total==null?"0.00":data.timeBookVo.refundsum_total)
                    + "元, 合计:" + (data.timeBookVo.amount_total==null?"0.00":data.timeBookVo.amount_total.setScale(2, RoundingMode.HALF_UP).toPlainString())
                    + "元";
            mMoneyText.setText(summary);

            mXBiText.setText(data.timeBookVo.ordercount+ "笔");

            // The arrow icon reflects the open flag that onViewClicked and the request's success
            // handler set.
            if (data.timeBookVo.open){
                mJiantouImg.setImageResource(R.mipmap.shouru_on);
            }else {
                mJiantouImg.setImageResource(R.mipmap.shouru_off);
            }

            // Tapping anywhere on the row does the same as tapping the arrow.
            mItemContainer.setOnClickListener(v -> onContainerClick(v));

        }

        private void onContainerClick(View v) {
            onViewClicked();
        }

        /**
         * Collapses this day if it is open, otherwise requests its transactions for the page
         * starting at 1 with size 2000 and expands it.
         */
        @OnClick(R.id.m_jiantou_img)
        public void onViewClicked() {
            // A row tapped while the list is being redrawn has no position yet; the tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            TimeBookMultipleItemVo vo = ShouRuShuJuAdapter.this.getItem(getAdapterPosition());
            // Collapse path: only an open day row gets here; every transaction and tip row is
            // removed, leaving the list of days.
            if (vo.type==30 && vo.timeBookVo.open){
                vo.timeBookVo.open = false;
                ShouRuShuJuAdapter.this.notifyItemChanged(getAdapterPosition());
                List<TimeBookMultipleItemVo> list = ShouRuShuJuAdapter.this.getAllData();
                for (Iterator<TimeBookMultipleItemVo> iterator = list.iterator();
                     iterator.hasNext();){
                    if (iterator.next().type!=30){
                        iterator.remove();
                    }
                }
                ShouRuShuJuAdapter.this.clear();
                ShouRuShuJuAdapter.this.addAll(list);
                return;
            }
            ((BaseActivity)getContext()).setNetworkState(false);
            // The date is captured now because the success handler runs later, when this holder
            // may be showing another row.
            String dateStr = ShouRuShuJuAdapter.this.getAllData().get(getAdapterPosition()).timeBookVo.date;
            // A failed request is retried up to five times before the failure reaches the
            // observer. The call runs on the io scheduler, and its result is delivered on the main
            // thread.
            ApiClient.getInstance().getStoreDayBooks(dateStr, 1, 2000)
                    .retry(5)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new HttpResultObserver<TimeBookItemsVo>(getContext()) {
                        @Override
                        protected void onSuccess(HttpResult<TimeBookItemsVo> result) {
                            ((BaseActivity)ViewHolder1.this.getContext()).hideState();
                            List<TimeBookMultipleItemVo> list = ShouRuShuJuAdapter.this.getAllData();
                            // The tapped day is found by its date, which holds wherever the list
                            // or this holder has moved since the tap.
                            for (TimeBookMultipleItemVo vo : list){
                                // Every day is closed and then only the tapped date reopened, so
                                // at most one day ends up open.
                                if (vo.type == 30) {
                                    vo.timeBookVo.open = false;

                                    if (dateStr.equals(vo.timeBookVo.date)){
                                        vo.timeBookVo.open = true;
                                    }
                                }
                            }

                            // Removes the previous day's transaction and tip rows before the new
                            // ones are inserted.
                            for (Iterator<TimeBookMultipleItemVo> iterator = list.iterator();
                                 iterator.hasNext();){
                                if (iterator.next().type!=30){
                                    iterator.remove();
                                }
                            }

                            // position of the expanded day, 0 if none is open
                            int i=0;
                            for (; i<list.size(); i++){
                                TimeBookMultipleItemVo item = list.get(i);
                                if (item.type==30
                                        && item.timeBookVo.open){
                                    break;
                                }
                            }
                            // With no open day, i is reset to 0, and the new rows then go after
                            // the first day row.
                            if (i >= list.size()) {
                                i = 0;
                            }
                            // Rows are inserted one after another after the open day. Example:
                            // days [A, B, C] with B open gives i = 1; two transactions go to
                            // indices 2 and 3, leaving i = 3.
                            for (TimeBookItemVo itemVo : result.data.list){
                                TimeBookMultipleItemVo item = new TimeBookMultipleItemVo();
                                item.type = 20;
                                item.timeBookItemVo = itemVo;
                                list.add(++i, item);
                            }

                            // The tip row follows the last transaction; in the example it lands at
                            // index 4, giving [A, B, t1, t2, tip, C]. With no transactions it sits
                            // directly after the day.
                            TimeBookMultipleItemVo item = new TimeBookMultipleItemVo();
                            item.type = 10;
                            item.timeBookItemsVo = result.data;
                            list.add(i+1, item);

                            // The rebuilt list replaces the adapter's contents in one pass.
                            ShouRuShuJuAdapter.this.clear();
                            ShouRuShuJuAdapter.this.addAll(list);
                        }

                        @Override
                        protected void onFailure(int status, String message) {
                            ((BaseActivity)ViewHolder1.this.getContext()).hideState();
                            // On failure only the message is shown; the open flags and rows stay
                            // as they were.
                            ToastUtils.showShort(message);
                        }
                    });
        }

    }

    /**
     * Single transaction row under an expanded day.
     */
    class ViewHolder2 extends BaseViewHolder<TimeBookMultipleItemVo> {
        @BindView(R.id.m_shijian_text)
        TextView mShijianText;
        @BindView(R.id.m_zhifufangshi_text)
        TextView mZhifufangshiText;
        @BindView(R.id.m_jin_e_text)
        TextView mJinEText;
        @BindView(R.id.m_tuikuan_tip_text)
        TextView mTuiKuanTipText;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TimeBookMultipleItemVo data) {
            TimeBookItemVo vo = data.timeBookItemVo;

            mShijianText.setText(vo.detail_time);
            // A payment value of 0 shows one payment label; every other value shows the other.
            mZhifufangshiText.setText(vo.payment==0?"微信支付":"支付宝支付");
            mJinEText.setText("+" + vo.settlement_money.toPlainString());

            // The refund note is hidden only when pay_status is 1; any other status shows it.
            mTuiKuanTipText.setVisibility(vo.pay_status==1?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Tip row that closes an expanded day's transactions with that day's counts.
     */
    class ViewHolder3 extends BaseViewHolder<TimeBookMultipleItemVo> {
        @BindView(R.id.m_tip_text)
        TextView mTipText;

        public ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TimeBookMultipleItemVo data) {
            TimeBookItemsVo vo = data.timeBookItemsVo;
            // The three counts come from the same response object that supplied the day's
            // transaction rows.
            mTipText.setText("以上是当日全部交易记录，微信支付" + vo.wei_num
                    +"笔，支付宝支付" + vo.ali_num + "笔，已退款" + vo.refund_num + "笔");
        }
    }
}
