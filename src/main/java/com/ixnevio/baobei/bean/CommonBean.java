package com.ixnevio.baobei.bean;

/**
 * Every response carries code (200 = success) and message; the other beans add their data.
 */
public class CommonBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
