/*
 * Lists TimeBookItemVo records. OnCreateViewHolder inflates item_shouru_shuju_per_shaixuan for
 * each row, and ViewHolder2 gets its four TextViews through Butter Knife and the generated
 * ViewHolder2_ViewBinding. setData fills them from a record each time a row is bound.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerex.first.R;
import com.synerex.first.model.vo.TimeBookItemVo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ShouRuShuJuShaiXuanResultAdapter extends RecyclerArrayAdapter<TimeBookItemVo> {


    private final String TAG = ShouRuShuJuShaiXuanResultAdapter.class.getSimpleName();


    public ShouRuShuJuShaiXuanResultAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the layout's own LayoutParams
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouru_shuju_per_shaixuan, parent, false);
        return new ViewHolder2(view);
    }

    class ViewHolder2 extends BaseViewHolder<TimeBookItemVo> {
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
        public void setData(TimeBookItemVo shourushuju) {

            mShijianText.setText(shourushuju.detail_time);
            // Every record gets a "+" prefix, e.g. settlement_money 8.00 shows "+8.00".
            mJinEText.setText("+" + shourushuju.settlement_money);
            mZhifufangshiText.setText(shourushuju.payment == 0 ? "微信支付" : "支付宝支付");
            // The tip is hidden only for pay_status 1 and shown for any other status; setting it
            // both ways keeps a recycled row from carrying the previous record's visibility.
            mTuiKuanTipText.setVisibility(shourushuju.pay_status == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
