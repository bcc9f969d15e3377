package com.synerex.first.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.synerex.first.R;
import com.synerex.first.app.SyneRexApp;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {

    private static final String TAG = "NotificationHelper";
    public static List notifications = new ArrayList<>();
    public static int notificationId = 0;

    /** 消息推送（统一处理通知栏提示点击效果）
     * @param content 正文
     * @param title 消息通知栏标题
     * @param intent 点击后到哪个Activity
     */
    public static void showNotification(String title, String content, Intent intent) {
        // Incremented before use, so the first id is 1 and each call gets a new id that does not
        // replace earlier notifications. After Integer.MAX_VALUE calls the int wraps to negative.
        notificationId++;
        NotificationManager notificationManager= (NotificationManager) SyneRexApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        // Each call uses its notification id as the request code, so intents that differ only in
        // extras get their own PendingIntent and each notification opens with its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(SyneRexApp.getInstance(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Notification channels exist only from Android O on. Creating an existing channel id
        // again does not change its importance.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            //设置通知的重要程度
            NotificationChannel mChannel = new NotificationChannel("com.synerex.first", "com.synerex.first", NotificationManager.IMPORTANCE_HIGH);
            //打印通道属性
            LogUtils.e(TAG, "mChannel: ", mChannel.toString());
            //在通知管理器中创建这个通道
            notificationManager.createNotificationChannel(mChannel);
            // The channel id must match the channel created above, or Android O and later does not
            // post the notification.
            notification = new Notification.Builder(SyneRexApp.getInstance())
                    .setChannelId("com.synerex.first").setContentTitle(title)
                    .setContentIntent(pendingIntent).setAutoCancel(true)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
        } else {
            // The channel id is ignored below O.
            notification = new NotificationCompat.Builder(SyneRexApp.getInstance())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher)//通知栏左上角的logo
                    .setContentIntent(pendingIntent)//延迟intent
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setChannelId("com.synerex.first")
                    .build();
        }
        //发送通知 notificationId是每个通知消息的唯一标识
        notificationManager.notify(notificationId,notification);
    }
}
