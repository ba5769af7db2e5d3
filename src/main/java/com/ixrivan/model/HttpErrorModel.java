package com.ixrivan.model;

/** A failed request: the server's code and message, "404" meaning no data. */
public class HttpErrorModel {
    private String code;
    private String msg;

    public HttpErrorModel(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
