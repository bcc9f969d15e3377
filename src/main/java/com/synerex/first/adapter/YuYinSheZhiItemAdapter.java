/*
 * Lists stores, each with a voice switch. setData shows the store name and sets the switch from
 * StoreBean.voice. A tap on the switch flips it and sends the new state for that store through
 * ApiClient.updateSettingStatus, with the reply handled on the main thread. Clicks reach
 * onViewClicked through the generated StoreVoiceHolder_ViewBinding, which ButterKnife.bind wires
 * up in the holder constructor.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.R;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.StoreBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.SwitchButton;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class YuYinSheZhiItemAdapter extends RecyclerArrayAdapter<StoreBean> {


    public YuYinSheZhiItemAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoukuan_yuyin_shezhi, parent, false);
        return new StoreVoiceHolder(view);
    }

    class StoreVoiceHolder extends BaseViewHolder<StoreBean> {
        @BindView(R.id.m_dianpu_mingcheng_text)
        TextView mDianpuMingchengText;
        @BindView(R.id.m_yunxuYuyinBobao_item_switch)
        SwitchButton mYunxuYuyinBobaoItemSwitch;

        public StoreVoiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(StoreBean storeBean) {
            mDianpuMingchengText.setText(storeBean.name);

            // Only voice 1 turns the switch on; 0 or any other value leaves it off. Both branches
            // set it, so a recycled row never shows another store's state.
            if (storeBean.voice == 1) {
                mYunxuYuyinBobaoItemSwitch.setChecked(true);
            } else {
                mYunxuYuyinBobaoItemSwitch.setChecked(false);
            }


        }

        @OnClick({R.id.m_dianpu_mingcheng_text, R.id.m_yunxuYuyinBobao_item_switch})
        public void onViewClicked(View view) {
            switch (view.getId()) {

                case R.id.m_dianpu_mingcheng_text:
                    break;

                case R.id.m_yunxuYuyinBobao_item_switch:
                    // The switch is flipped here from its current checked state, and it is this
                    // flipped state, not the stored voice, that is sent.
                    if (mYunxuYuyinBobaoItemSwitch.isChecked()) {
                        mYunxuYuyinBobaoItemSwitch.setChecked(false);
                    } else {
                        mYunxuYuyinBobaoItemSwitch.setChecked(true);

                    }

                    // getDataPosition maps this holder to an index in getAllData(). The StoreBean
                    // is captured now, so the callbacks later update this same object even if the
                    // rows change before the reply.
                    StoreBean store = getAllData().get(getDataPosition());
                    int id = store.id;
                    // Example: a switch that was on is flipped off, so voice is 0 and the pair
                    // (store.id, 0) is sent.
                    int voice = mYunxuYuyinBobaoItemSwitch.isChecked() ? 1 : 0;
                    // retry(5) resubscribes up to five more times on error before onFailure runs.
                    // The store takes the new state on success; on failure its row is redrawn with
                    // the state it had.
                    ApiClient.getInstance().updateSettingStatus(id, voice)
                            .retry(5)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new HttpResultObserver<Object>(getContext()) {
                                @Override
                                protected void onSuccess(HttpResult<Object> result) {
                                    ToastUtils.showShort(result.message);
                                    // voice is written only here, so until a success arrives the
                                    // model keeps the old value.
                                    store.voice = voice;
                                }

                                @Override
                                protected void onFailure(int errorCode, String message) {
                                    ToastUtils.showShort(message);
                                    // indexOf finds the store's current index rather than reusing
                                    // the earlier position. The redraw runs setData again, which
                                    // resets the switch from the unchanged voice.
                                    notifyItemChanged(getAllData().indexOf(store));
                                }
                            });

                    break;
            }
        }
    }
}
