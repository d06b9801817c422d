/*
 * Response with an img string at the top level, not under data, beside code and message.
 */
package com.ixnevio.baobei.bean;

public class PicBean extends CommonBean {
    private String img;

    public String getImg() {
        return img;
    }
}
