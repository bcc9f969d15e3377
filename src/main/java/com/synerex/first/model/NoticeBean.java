/*
 * Serializable notice holding an id, title, content and a creation time string.
 */
package com.synerex.first.model;

import java.io.Serializable;

/**
 * 公共消息的bean
 */
public class NoticeBean implements Serializable {

    public int id;
    public String title;
    public String content;
    public String create_at;

    /**
     * Prints all four fields, with strings quoted.
     */
    @Override
    public String toString() {
        return "NoticeBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", create_at='" + create_at + '\'' +
                '}';
    }
}
