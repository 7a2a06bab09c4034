package com.torvenix.pellanix.basecommons.bean;

/**
 * The game-video service's answer: its state ("1" is success), its message and its data.
 */
public class GVDataObject<T> {
    private String state;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
