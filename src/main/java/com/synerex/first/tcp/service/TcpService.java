/*
 * Keeps a TCP connection to the push server inside an Android Service and turns its JSON messages
 * into a login reply, voice announcements and notifications. onCreate builds the Netty client and
 * its listener, onStartCommand connects, and onDestroy disconnects. Incoming text passes from the
 * listener through the index check into handleMessage, which parses it as RespDto and branches on
 * msgType. A connect notice is answered with a LoginReqDto sent through sendMessage. An account-in
 * message plays a spoken amount and posts a notification. Bound callers reach the same instance
 * through LocalBinder.
 */
package com.synerex.first.tcp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.tcp.dto.CMD;
import com.synerex.first.tcp.dto.accept.RespDto;
import com.synerex.first.tcp.dto.post.LoginReqDto;
import com.synerex.first.utils.GsonUtils;
import com.synerex.first.utils.NotificationHelper;
import com.synerex.first.utils.sound.SoundListBuilder;
import com.synerex.first.utils.sound.SoundPlayer;
import com.littlegreens.netty.client.NettyTcpClient;
import com.littlegreens.netty.client.listener.MessageStateListener;
import com.littlegreens.netty.client.listener.NettyClientListener;

import java.util.List;

public class TcpService extends Service {

    private static final String TAG = "TcpService";

    /**
     * Unlike GsonUtils, this builder has no pretty printing, so the login JSON goes out on one
     * line; serializeNulls sends a null token as an explicit null.
     */
    private static final Gson GSON = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .serializeNulls()
            .disableHtmlEscaping()
            .create();

    NettyTcpClient client;

    private LocalBinder binder;
    /**
     * Passed to the client as its index; the listener handles only callbacks that carry this same
     * value.
     */
    private final int clientIndex = 1705;
    /**
     * Matches the single field of HeartBeatReqDto and is sent by the client as its heartbeat
     * payload.
     */
    private final String heartBeatMessage = "{\"msgType\":\"heartBeat\"}";

    public TcpService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e(TAG, "Service -> onBind");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.e(TAG, "Service -> onUnbind");
        // Returning false means onRebind is not called when clients bind again later.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder();

        LogUtils.e(TAG, "mNettyTcpClient 初始化。。。");
        // Host and port come from system properties when they are set, otherwise from the
        // defaults. Reconnection retries up to Integer.MAX_VALUE times with an interval of 10 *
        // 1000L = 10000.
        client = new NettyTcpClient.Builder()
                .setHost(System.getProperty("synerex.push.host", "203.0.113.10"))    //设置服务端地址
                .setTcpPort(Integer.getInteger("synerex.push.port", 9501))                              //设置服务端端口号
                .setMaxReconnectTimes(Integer.MAX_VALUE).setReconnectIntervalTime(10 * 1000L)  //设置重连次数、重连间隔时间
                .setSendheartBeat(true)                    //设置是否发送心跳
                .setHeartBeatInterval(50)                      //设置心跳间隔时间
                .setHeartBeatData(heartBeatMessage)          //设置心跳数据
                .setIndex(clientIndex)                                 //设置客户端标识
                .build();

        //添加连接、收发消息的监听
        client.setListener(new NettyClientListener() {
            @Override
            public void onMessageResponseClient(Object msg, int index) {
                onMessageResponse((String) msg, index);
            }

            /**
             * 功能描述 tcp服务收发消息监听回调
             */
            public void onMessageResponse(String msg, int index) {
                LogUtils.e(TAG, "mNettyTcpClient 服务端过来的消息回调：", "msg: " + msg, "index: " + index);
                if (clientIndex == index) {
                    handleMessage(msg);
                }
            }

            /**
             * 功能描述 状态回调
             * @see NettyClientListener
             */
            @Override
            public void onClientStatusConnectChanged(int statusCode, int index) {
                LogUtils.e(TAG, "mNettyTcpClient 连接状态回调：", "statusCode: " + statusCode, "index: " + index);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "Service -> onStartCommand");
        // Each start request reconnects, dropping a live connection first.
        connect();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Closes the connection before the service is torn down.
        disconnect();

        super.onDestroy();
    }

    public void disconnect() {
        if (client != null) {
            client.disconnect();
            LogUtils.e(TAG, "mNettyTcpClient 断开连接。。。");
        }
    }

    private void connect() {
        if (client == null) return;
        //判断当前的连接状态
        if (!client.getConnectStatus()) {
            LogUtils.e(TAG, "mNettyTcpClient 开始连接。。。");
            client.connect();
        } else {
            //先断开连接，重新连接
            disconnect();
            connect();
        }
    }

    /**
     * 功能描述: 向服务器发送消息
     */
    private void sendMessage(final String message) {
        // The outcome arrives later through the callback and is only logged; a failed send is not
        // retried here.
        this.client.sendMsgToServer(message,
                new MessageStateListener() {
                    @Override
                    public void isSendSuccss(boolean success) {
                        if (success) {
                            LogUtils.e(TAG, " <---- send successful: ", message);
                        } else {
                            LogUtils.e(TAG, " <---- send error: ", message);
                        }
                    }
                });
    }

    /**
     * Any exception is caught and logged, so one bad message does not break the listener. This
     * includes a parse failure or a message without msgType, because a switch on a null String
     * throws.
     */
    private void handleMessage(String message) {
        try {

            RespDto respDto = GsonUtils.fromJson(message, RespDto.class);
            switch (respDto.msgType) {
                //接收TCP服务器的连接成功通知
                case CMD.ACCEPT_CONNECT: {
                    //需要立即发送 login 包
                    LoginReqDto loginDto = new LoginReqDto();
                    loginDto.msgType = CMD.POST_LOGIN;
                    loginDto.token = SyneRexApp.getAccessToken();
                    // String.valueOf is used because LoginReqDto holds storeId as a String.
                    loginDto.storeId = String.valueOf(SyneRexApp.getStoreId());
                    sendMessage(GSON.toJson(loginDto));
                    break;
                }
                // Heartbeat and login acknowledgements need no action.
                case CMD.ACCEPT_HEARTBEAT:
                    break;
                case CMD.ACCEPT_LOGIN:
                    break;
                case CMD.ACCEPT_ACCOUNT_IN: {
                    // An empty or null amount ends handling with no sound and no notification.
                    if (TextUtils.isEmpty(respDto.message))
                        return;

                    //播报语音
                    SoundListBuilder builder = new SoundListBuilder();
                    // The voice list is built from the clip name success, then the amount text,
                    // then the unit yuan, in that order.
                    List<String> voiceList = builder.addText("success")
                            .addValue(respDto.message)
                            .addUnit("yuan").build();

                    SoundPlayer.getInstance().play(voiceList);

                    //显示提示框
                    Intent intent = new Intent(this, MainActivity.class);
                    // The intent targets MainActivity, and the notification text embeds message as
                    // the amount.
                    NotificationHelper.showNotification(
                            "示例店到账￥" + respDto.message + "元。",
                            null,
                            intent);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "handleReceivedMessage occur error: ", Log.getStackTraceString(e));
        }
    }
    /**
     * 功能描述: 客户端与服务端通信的binder
     */
    public class LocalBinder extends Binder {
        /**
         * Bound callers in the same process get the service itself and can call its public methods
         * such as disconnect.
         */
        public TcpService getService() {
            // Return this instance so clients can call public methods
            return TcpService.this;
        }
    }
}
