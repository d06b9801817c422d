/*
 * Gson-mapped response for one commission detail: a single data object whose fields, money and the
 * start and end times included, all arrive and stay as strings, unparsed.
 */
package com.ixnevio.baobei.bean;

public class CommissionDetailBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Field names copy the JSON keys with their underscores, because Gson matches keys to
         * field names when no SerializedName is given; renaming a field leaves it null.
         */
        private String commission_form;
        private String money;
        private String number;
        private String license_plate;
        private String bank;
        private String bank_number;
        private String starttime;
        private String endtime;

        public String getCommission_form() {
            return commission_form;
        }

        public String getMoney() {
            return money;
        }

        public String getNumber() {
            return number;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public String getBank() {
            return bank;
        }

        public String getBank_number() {
            return bank_number;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
