/*
 * Holds the server's fields with getters only. The presenters in this code check isOk before
 * reading data, and otherwise show msg or err.
 */
package com.norvefen.smartaed.commons.data.model;

/**
 * Envelope of every server answer: ok, a message for the user, an error text and the data.
 */
public class ApiResponse<T> {

    private boolean ok;

    private String msg;

    private String err;

    private T data;

    public boolean isOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }

    public String getErr() {
        return err;
    }

    public T getData() {
        return data;
    }
}
