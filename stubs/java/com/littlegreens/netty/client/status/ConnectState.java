// Stand-in for nettyclientlib (com.littlegreens.netty.client) on io.netty: only the members this app calls.
package com.littlegreens.netty.client.status;

public class ConnectState {
    public static final int STATUS_CONNECT_CLOSED = 0;
    public static final int STATUS_CONNECT_SUCCESS = 1;
    public static final int STATUS_CONNECT_ERROR = 2;
}
