/*
 * Shows store members in an EasyRecyclerView list. OnCreateViewHolder makes a
 * MembershipManagementViewHolder per row, which inflates membership_management_adapter_layout and
 * looks up its five views once. setData then fills them from an OrderUserDto each time the row is
 * bound to a new item.
 */
package com.synerex.first.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerex.first.R;
import com.synerex.first.model.dto.OrderUserDto;
import com.synerex.first.utils.image.glide.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

//店铺会员列表数据

public class MembershipManagementAdapter extends RecyclerArrayAdapter<OrderUserDto> {

    public MembershipManagementAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MembershipManagementViewHolder(parent);
    }

    class MembershipManagementViewHolder extends BaseViewHolder<OrderUserDto> {

        ImageView avatarImage;
        TextView nicknameText;
        TextView mobileText;
        TextView totalMoneyText;
        TextView orderCountText;

        public MembershipManagementViewHolder(ViewGroup parent) {
            super(parent, R.layout.membership_management_adapter_layout);

            avatarImage = $(R.id.m_touxiang_img);
            nicknameText = $(R.id.m_yonghuming_text);
            mobileText = $(R.id.m_shoujihao_text);
            totalMoneyText = $(R.id.m_zongxiaofei_text);
            orderCountText = $(R.id.m_dingdanshu_text);
        }

        @Override
        public void setData(OrderUserDto orderUserDto) {
            // A DTO without user data still gets a full row: the avatar is loaded with a null URL
            // and name and mobile show "?", so a recycled row never keeps the previous member's
            // values.
            if (orderUserDto.user != null) {
                ImageLoader.loadCircleUrl(getContext(), orderUserDto.user.avatar, avatarImage);
                nicknameText.setText(orderUserDto.user.nickname);
                mobileText.setText(orderUserDto.user.mobile);
            } else {
                ImageLoader.loadCircleUrl(getContext(), null, avatarImage);
                nicknameText.setText("?");
                mobileText.setText("?");
            }
            // String.valueOf turns these fields into text whatever their type; an int passed
            // straight to setText would be taken as a string resource id.
            totalMoneyText.setText(String.valueOf(orderUserDto.sum_total_money));
            orderCountText.setText(String.valueOf(orderUserDto.count_id));
        }
    }
}
