/*
 * Holds an outgoing notice with type, status and detail text, all as strings, plus a constructor
 * that fills them and a toString for logging.
 */
package com.synerex.first.tcp.dto.post;

import java.io.Serializable;

public class NotifyReqDto implements Serializable {

    public String msgType;
    public String status;
    public String message;

    public NotifyReqDto() {
    }

    public NotifyReqDto(String msgType, String status, String message) {
        this.msgType = msgType;
        this.status = status;
        this.message = message;
    }

    @Override
    public String toString() {
        return "NotifyReqDto{" +
                "msgType='" + msgType + '\'' +
                ", status='" + status + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
