/*
 * Response with count as a top-level int beside code and message, 0 if the key is absent.
 */
package com.ixnevio.baobei.bean;

public class UnreadBean extends CommonBean {
    private int count;

    public int getCount() {
        return count;
    }
}
