// Stand-in for nettyclientlib (com.littlegreens.netty.client) on io.netty: only the members this app calls.
package com.littlegreens.netty.client.listener;

public interface NettyClientListener<T> {
    void onMessageResponseClient(T msg, int index);

    void onClientStatusConnectChanged(int statusCode, int index);
}
