/*
 * Lists AccountRecordBean entries. OnCreateViewHolder inflates item_zhanghu_mingxi, and
 * RecordHolder binds its four TextViews through Butter Knife. setData fills the title, optional
 * order number, money and time, and colours the money with a resource chosen by the bean. Taps on
 * the title, money or time views are passed on to the whole row, so they act like a tap on the
 * row.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synerex.first.R;
import com.synerex.first.model.AccountRecordBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ZhangHuMingXiAdapter extends RecyclerArrayAdapter<AccountRecordBean> {


    public ZhangHuMingXiAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhanghu_mingxi, parent, false);
        return new RecordHolder(view);
    }

    class RecordHolder extends BaseViewHolder<AccountRecordBean> {
        @BindView(R.id.m_title_text)
        TextView mTitleText;
        @BindView(R.id.m_dingdanhao_text)
        TextView mDingdanhaoText;
        @BindView(R.id.m_money_text)
        TextView mMoneyText;
        @BindView(R.id.m_shijian_txt)
        TextView mShijianTxt;

        public RecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(AccountRecordBean accountRecordBean) {

            mTitleText.setText(accountRecordBean.getTypeName2());

            // The order-number line is hidden when getTypeNameWithOrderSN2 returns null or an
            // empty string and shown otherwise; visibility is reset both ways because rows are
            // recycled.
            if (TextUtils.isEmpty(accountRecordBean.getTypeNameWithOrderSN2())) {
                mDingdanhaoText.setVisibility(View.GONE);
            } else {
                mDingdanhaoText.setVisibility(View.VISIBLE);
                mDingdanhaoText.setText(accountRecordBean.getTypeNameWithOrderSN2());
            }

            mMoneyText.setText(accountRecordBean.getMineMoney());
            mShijianTxt.setText(accountRecordBean.created_at);

            // getBalanceColor has to return a color resource id, since it is resolved through
            // Resources.getColor, which throws Resources.NotFoundException for an id that is not a
            // color.
            mMoneyText.setTextColor(getContext().getResources().getColor(accountRecordBean.getBalanceColor()));


        }

        @OnClick({R.id.m_title_text, R.id.m_money_text, R.id.m_shijian_txt})
        public void onViewClicked(View view) {
            // These child views take the tap themselves because they have listeners. performClick
            // on itemView runs any listener set on the row, so the row's handler still sees the
            // tap.
            itemView.performClick();

            switch (view.getId()) {

                case R.id.m_title_text:

                    break;

                case R.id.m_money_text:

                    break;

                case R.id.m_shijian_txt:
                    break;
            }
        }
    }
}
