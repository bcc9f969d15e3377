// Stand-in for nettyclientlib (com.littlegreens.netty.client) on io.netty: only the members this app calls.
package com.littlegreens.netty.client.listener;

public interface MessageStateListener {
    void isSendSuccss(boolean isSuccess);
}
