/*
 * Supplies the empty-state layout and fills its text and icon according to the tag on the created
 * view.
 */
package com.synerex.first.stateview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerex.first.R;

public class EmptyStateView extends com.tqzhang.stateview.stateview.BaseStateControl {
    @Override
    protected int onCreateView() {
        return R.layout.state_view_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    @Override
    public boolean isVisible() {
        return super.isVisible();
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        TextView textView = view.findViewById(R.id.tv_error_desc);
        ImageView imageView = view.findViewById(R.id.iv_error_icon);

        // Tags are compared as strings. "1" shows the network message and icon, and "2" or "0"
        // show the server icon with empty text. Any other tag, including a non-String tag such as
        // Integer 1, leaves the layout as inflated. With no tag, the default message and the
        // server icon are shown.
        if (view.getTag() != null) {
            if (view.getTag().equals("1")) {
                textView.setText("网络不给力～_~");
                imageView.setImageResource(R.mipmap.empty_network);
            } else if (view.getTag().equals("2")) {
                textView.setText("");
                imageView.setImageResource(R.mipmap.empty_server);
            } else if (view.getTag().equals("0")) {
                textView.setText("");
                imageView.setImageResource(R.mipmap.empty_server);
            }
        } else {
            textView.setText("一阵风儿吹过～_~");
            imageView.setImageResource(R.mipmap.empty_server);
        }
    }
}
