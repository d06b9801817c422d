/*
 * Gson-mapped commission summary whose data holds cash_commission and commission, both kept as the
 * strings the server sends.
 */
package com.ixnevio.baobei.bean;

public class MyCommissionBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cash_commission;
        private String commission;

        public String getCash_commission() {
            return cash_commission;
        }

        public String getCommission() {
            return commission;
        }
    }
}
