package com.synerex.first.tcp.dto.post;

import java.io.Serializable;

/**
 * 心跳包
 */

public class HeartBeatReqDto implements Serializable {

    //心跳包
    public String msgType = "heartBeat";
}
