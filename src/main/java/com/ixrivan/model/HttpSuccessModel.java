package com.ixrivan.model;

/** A success without data. */
public class HttpSuccessModel {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
