// Stand-in for nettyclientlib (com.littlegreens.netty.client) on io.netty: only the members this app calls.
package com.littlegreens.netty.client;

import com.littlegreens.netty.client.listener.MessageStateListener;
import com.littlegreens.netty.client.listener.NettyClientListener;
import com.littlegreens.netty.client.status.ConnectState;

import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.CharsetUtil;

/**
 * TCP client for newline-framed UTF-8 strings: writer-idle heartbeat, reconnect after an interval
 * (maxReconnectTimes -1 or Integer.MAX_VALUE: no limit). Listener callbacks come on netty threads.
 */
public class NettyTcpClient {
    private String host;
    private int tcpPort;
    private int maxReconnectTimes = Integer.MAX_VALUE;
    private long reconnectIntervalTime = 5000;
    private boolean sendheartBeat;
    private long heartBeatInterval = 5;
    private Object heartBeatData;
    private int index;

    private NettyClientListener listener;
    private EventLoopGroup group;
    private volatile Channel channel;
    private volatile boolean running;
    private int reconnectNum;

    private NettyTcpClient() {
    }

    public void setListener(NettyClientListener listener) {
        this.listener = listener;
    }

    /** Starts connecting unless already connected or connecting. */
    public synchronized void connect() {
        if (running) return;
        running = true;
        reconnectNum = maxReconnectTimes;
        group = new NioEventLoopGroup(1);
        doConnect(group);
    }

    /** Stops reconnecting and closes the connection. */
    public synchronized void disconnect() {
        running = false;
        Channel ch = channel;
        channel = null;
        if (ch != null) ch.close();
        if (group != null) group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        group = null;
    }

    public boolean getConnectStatus() {
        Channel ch = channel;
        return ch != null && ch.isActive();
    }

    /** Sends data plus "\n"; the listener hears whether the write succeeded. False when not connected. */
    public boolean sendMsgToServer(String data, final MessageStateListener listener) {
        Channel ch = channel;
        boolean flag = ch != null && ch.isActive();
        if (flag) {
            ch.writeAndFlush(data + "\n").addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) {
                    if (listener != null) listener.isSendSuccss(future.isSuccess());
                }
            });
        }
        return flag;
    }

    private void doConnect(final EventLoopGroup g) {
        new Bootstrap().group(g).channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true).option(ChannelOption.SO_KEEPALIVE, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        if (sendheartBeat) ch.pipeline().addLast(new IdleStateHandler(0, heartBeatInterval, 0, TimeUnit.SECONDS));
                        ch.pipeline().addLast(new LineBasedFrameDecoder(1024), new StringDecoder(CharsetUtil.UTF_8),
                                new StringEncoder(CharsetUtil.UTF_8), new Handler());
                    }
                })
                .connect(host, tcpPort).addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture future) {
                        if (future.isSuccess()) {
                            synchronized (NettyTcpClient.this) {
                                if (!running || group != g) {
                                    future.channel().close();
                                    return;
                                }
                                channel = future.channel();
                                reconnectNum = maxReconnectTimes;
                            }
                            status(ConnectState.STATUS_CONNECT_SUCCESS);
                        } else {
                            status(ConnectState.STATUS_CONNECT_ERROR);
                            reconnect(g);
                        }
                    }
                });
    }

    private synchronized void reconnect(final EventLoopGroup g) {
        if (!running || group != g || g.isShuttingDown()) return;
        if (maxReconnectTimes != -1 && maxReconnectTimes != Integer.MAX_VALUE && reconnectNum-- <= 0) {
            disconnect();
            return;
        }
        g.schedule(new Runnable() {
            @Override
            public void run() {
                if (running && group == g) doConnect(g);
            }
        }, reconnectIntervalTime, TimeUnit.MILLISECONDS);
    }

    private void status(int statusCode) {
        if (listener != null) listener.onClientStatusConnectChanged(statusCode, index);
    }

    private class Handler extends SimpleChannelInboundHandler<String> {
        @Override
        @SuppressWarnings("unchecked")
        protected void channelRead0(ChannelHandlerContext ctx, String msg) {
            if (listener != null) listener.onMessageResponseClient(msg, index);
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            if (evt instanceof IdleStateEvent && ((IdleStateEvent) evt).state() == IdleState.WRITER_IDLE) {
                ctx.writeAndFlush(heartBeatData + "\n");
            } else {
                super.userEventTriggered(ctx, evt);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            status(ConnectState.STATUS_CONNECT_CLOSED);
            reconnect(ctx.channel().eventLoop().parent());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    public static class Builder {
        private final NettyTcpClient client = new NettyTcpClient();

        public Builder setHost(String host) {
            client.host = host;
            return this;
        }

        public Builder setTcpPort(int tcpPort) {
            client.tcpPort = tcpPort;
            return this;
        }

        public Builder setMaxReconnectTimes(int maxReconnectTimes) {
            client.maxReconnectTimes = maxReconnectTimes;
            return this;
        }

        /** Milliseconds. */
        public Builder setReconnectIntervalTime(long reconnectIntervalTime) {
            client.reconnectIntervalTime = reconnectIntervalTime;
            return this;
        }

        public Builder setSendheartBeat(boolean sendheartBeat) {
            client.sendheartBeat = sendheartBeat;
            return this;
        }

        /** Seconds of writer idleness before a heartbeat is sent. */
        public Builder setHeartBeatInterval(long heartBeatInterval) {
            client.heartBeatInterval = heartBeatInterval;
            return this;
        }

        public Builder setHeartBeatData(Object heartBeatData) {
            client.heartBeatData = heartBeatData;
            return this;
        }

        public Builder setIndex(int index) {
            client.index = index;
            return this;
        }

        public NettyTcpClient build() {
            return client;
        }
    }
}
