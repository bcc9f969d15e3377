/*
 * Server response envelope in which isSuccess holds only for code 200.
 */
package com.synerex.first.model;

public class HttpResult<T> {
    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
