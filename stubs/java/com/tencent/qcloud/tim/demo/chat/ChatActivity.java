// Stand-in for the Tencent IM demo module / TUIKit (no IM service here): only the members this app calls.
package com.tencent.qcloud.tim.demo.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/** A plain screen naming whom the chat (extra "chatInfo") is with; no messages are exchanged. */
public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatInfo info = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        if (info != null) {
            setTitle(info.getChatName());
            view.setText(info.getChatName() + "\n" + info.getId());
        }
        setContentView(view);
    }
}
