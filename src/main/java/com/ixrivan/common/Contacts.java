package com.ixrivan.common;

/** App settings: the school server's address is the only address the app uses. */
public class Contacts {
    public static String IP = "http://127.0.0.1:8866/";
    public static String appName = "lbwx";
    public static final String WX_APP_ID = "wx0000000000000000";
    public static final String WX_MINI_PROGRAM = "gh_000000000000";

    /** Where uploaded files are served back. */
    public static String imgUrl() {
        return IP + "lbws/";
    }
}
