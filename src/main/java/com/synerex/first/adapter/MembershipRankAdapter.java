/*
 * Lists UserLevelBean items in an EasyRecyclerView array adapter and lets the user delete one. The
 * base adapter passes each item to MembershipRankHolder.setData, which shows the name, level and
 * money. A tap on the button opens a confirm dialog; on confirm the holder sends a delete request
 * for that row's id. If the request succeeds, it removes the item from the adapter and asks the
 * hosting MembershipRankActivity to reload.
 */
package com.synerex.first.adapter;

import android.app.Activity;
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
import com.synerex.first.activity.MembershipRankActivity;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.UserLevelBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.dialog.PayActionHelper;

import java.math.RoundingMode;

public class MembershipRankAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<UserLevelBean> {

    public MembershipRankAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.membership_rank_adapter_layout, parent, false);
        return new MembershipRankHolder(view);
    }

    /**
     * An inner, non-static class, so the confirm callback can call getItem and remove on the
     * enclosing adapter.
     */
    class MembershipRankHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<UserLevelBean> {
        @BindView(R.id.m_dengji_mingcheng_text)
        TextView mDengjiMingchengText;
        @BindView(R.id.m_dengji_text)
        TextView mDengjiText;
        @BindView(R.id.m_dengji_jin_e_text)
        TextView mDengjiJinEText;
        @BindView(R.id.m_shanchu_btn)
        TextView mShanchuBtn;

        public MembershipRankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(UserLevelBean data) {
            mDengjiMingchengText.setText(data.member_name);
            mDengjiText.setText(data.level);
            // Rounds money to two decimals with HALF_UP, so 12.345 shows as "12.35" and 7 as
            // "7.00"; toPlainString keeps exponent notation out of the label.
            mDengjiJinEText.setText(data.money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }

        @OnClick(R.id.m_shanchu_btn)
        public void onViewClicked() {
            // The casts here require getContext() to be an Activity, a BaseActivity and, on success, a
            // MembershipRankActivity. Otherwise a ClassCastException is thrown.
            PayActionHelper.showConfirm((Activity) getContext(), "确定删除么？", new PayActionHelper.PayCallback() {
                @Override
                public void onConfirm() {
                    ((BaseActivity) MembershipRankHolder.this.getContext()).setNetworkState(false);
                    // The row is looked up when the user confirms, using getDataPosition() as it stands then,
                    // not at bind time.
                    UserLevelBean level = MembershipRankAdapter.this.getItem(MembershipRankHolder.this.getDataPosition());
                    int id = level.id;
                    // retry(5) subscribes to the delete request again up to five times after an
                    // error, and only then does onFailure run.
                    ApiClient.getInstance()
                            .deleteMemberLevel(id)
                            .retry(5)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new HttpResultObserver<Object>(MembershipRankHolder.this.getContext()) {

                                @Override
                                protected void onSuccess(HttpResult<Object> t) {
                                    ((BaseActivity) MembershipRankHolder.this.getContext()).hideState();
                                    ToastUtils.showShort(t.message);
                                    // Removes the item by object, not by position, and then
                                    // reloads the list through the activity.
                                    MembershipRankAdapter.this.remove(level);
                                    ((MembershipRankActivity) MembershipRankHolder.this.getContext()).loadRanks();
                                }

                                @Override
                                protected void onFailure(int code, String msg) {
                                    ((BaseActivity) MembershipRankHolder.this.getContext()).hideState();
                                    ToastUtils.showShort(msg);
                                }
                            });
                }

                // Cancelling only closes the dialog; no request is sent.
                @Override
                public void onCancel() {

                }
            });
        }
    }
}
