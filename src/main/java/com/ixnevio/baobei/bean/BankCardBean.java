/*
 * Gson-mapped response holding a list of bank cards under data, each with an id, bank, number and
 * an int default flag, alongside the shared code and message fields.
 */
package com.ixnevio.baobei.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BankCardBean extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String bank;
        private String number;
        /**
         * "default" is a Java keyword, so this annotation maps the JSON key onto defaultX.
         */
        @SerializedName("default")
        private int defaultX;

        public String getId() {
            return id;
        }

        public String getBank() {
            return bank;
        }

        public String getNumber() {
            return number;
        }

        public int getDefaultX() {
            return defaultX;
        }
    }
}
