/*
 * Adapter that lists SmsTemplateBean items in a RecyclerArrayAdapter and keeps one of them
 * selected through their check flags. Each row shows the title on a radio button, the template
 * text and a status color. The delete button asks for confirmation, calls deleteSmsTemplate on the
 * API client and then tells the OnDeleteListener; the adapter does not remove the item itself, so
 * the owner must reload the data.
 */
package com.synerex.first.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.SmsTemplateBean;
import com.synerex.first.utils.dialog.PayActionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChooseMsgTemplateAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<SmsTemplateBean> {

    private OnDeleteListener deleteListener;

    public ChooseMsgTemplateAdapter(Context context) {
        super(context);
    }

    /**
     * Every row, whatever its viewType, uses the item_duanxin_moban layout.
     */
    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_duanxin_moban, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDeleted();
    }

    class ViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<SmsTemplateBean> {
        @BindView(R.id.m_radio_btn)
        RadioButton mRadioBtn;
        @BindView(R.id.m_shanchu_btn)
        ImageView mShanchuBtn;
        @BindView(R.id.m_chaxun_btn)
        ImageView mChaxunBtn;
        @BindView(R.id.m_duanxinMoBan_text)
        TextView mDuanxinMoBanText;
        @BindView(R.id.m_shenhe_zhuangtai_text)
        TextView mShenHeZhuangTaiText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(SmsTemplateBean data) {
            // The radio mirrors the item's check flag, so rebinding after a selection change
            // redraws every radio.
            if (data.check) {
                mRadioBtn.setChecked(true);
            } else {
                mRadioBtn.setChecked(false);
            }
            mRadioBtn.setText(data.title);
            mDuanxinMoBanText.setText(data.text);
            // getDataPosition gives the item's index in the adapter data, which normally points
            // back to the data passed in.
            int status = ChooseMsgTemplateAdapter.this.getAllData().get(getDataPosition()).status;
            // Status 0 uses text_theme_color and 1 or 2 use six_color; any other value keeps the
            // color left by the row's previous bind.
            if (status == 0) {
                mShenHeZhuangTaiText.setText("");
                mShenHeZhuangTaiText.setTextColor(getContext().getResources().getColor(R.color.text_theme_color));
            } else if (1 == status) {
                mShenHeZhuangTaiText.setText("");
                mShenHeZhuangTaiText.setTextColor(getContext().getResources().getColor(R.color.six_color));
            } else if (2 == status) {
                mShenHeZhuangTaiText.setText("");
                mShenHeZhuangTaiText.setTextColor(getContext().getResources().getColor(R.color.six_color));
            }
        }

        @OnClick({R.id.m_radio_btn, R.id.m_chaxun_btn, R.id.m_shanchu_btn})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.m_radio_btn:
                    // Acts only when the tapped item is not checked yet; e.g. with A checked,
                    // tapping B clears every flag, sets B, and the full rebind unchecks A's radio.
                    if (!ChooseMsgTemplateAdapter.this.getAllData().get(getDataPosition()).check) {
                        // Checks the radio at once, before the rebind catches up.
                        mRadioBtn.setChecked(true);
                        for (SmsTemplateBean phoneMsgMoBanBean : ChooseMsgTemplateAdapter.this.getAllData()) {
                            phoneMsgMoBanBean.check = false;
                        }
                        ChooseMsgTemplateAdapter.this.getAllData().get(getDataPosition()).check = true;
                        notifyDataSetChanged();
                    }
                    break;
                case R.id.m_chaxun_btn:
                    // The status picks which toast is shown; values other than 0, 1 or 2 show
                    // none.
                    int status = ChooseMsgTemplateAdapter.this.getAllData().get(getDataPosition()).status;
                    if (status == 0) {
                        ToastUtils.showShort("");
                    } else if (1 == status) {
                        ToastUtils.showShort("");
                    } else if (2 == status) {
                        ToastUtils.showShort("");
                    }
                    break;
                case R.id.m_shanchu_btn:
                    // Casts the context to Activity, so the adapter must be built with an Activity
                    // or this throws ClassCastException.
                    PayActionHelper.showConfirm((Activity) getContext(), "", new PayActionHelper.PayCallback() {
                        @Override
                        public void onConfirm() {
                            // The item id is read when the user confirms, using the holder's
                            // position at that moment; retry(3L) allows up to four attempts.
                            ApiClient.getInstance()
                                    .deleteSmsTemplate(ChooseMsgTemplateAdapter.this.getAllData().get(getDataPosition()).id)
                                    .retry(3L)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new HttpResultObserver<Object>(getContext()) {
                                        @Override
                                        protected void onSuccess(HttpResult<Object> data) {
                                            ToastUtils.showShort(data.message);
                                            if (deleteListener != null) {
                                                deleteListener.onDeleted();
                                            }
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

                    break;
            }
        }
    }
}
