/*
 * Gson-mapped order list nested as data.datalists; each order keeps its ids, names, premium, dates
 * and payment fields as strings, while the two insurance amounts are doubles.
 */
package com.ixnevio.baobei.bean;

import java.util.List;

public class OrderBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DatalistsBean> datalists;

        public List<DatalistsBean> getDatalists() {
            return datalists;
        }

        /**
         * Fields are named after the JSON keys verbatim and Gson fills them by name, so renaming
         * one silently leaves it at its default; unlike the record and message entries this class
         * is not Serializable, so it cannot go into an Intent extra as it is.
         */
        public static class DatalistsBean {
            private String id;
            private String order_no;
            private String car_no;
            private String name;
            private String company_name;
            private String total_premium;
            private String pay_enddate;
            private String img;
            private String pay_url;
            private String pay_status;
            /**
             * Parsed as numbers rather than strings; when the key is absent the field stays 0.0,
             * so a zero amount and a missing one look the same.
             */
            private double strong_insurance;
            private double commercial_insurance;

            public String getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getCar_no() {
                return car_no;
            }

            public String getName() {
                return name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getTotal_premium() {
                return total_premium;
            }

            public String getPay_enddate() {
                return pay_enddate;
            }

            public String getImg() {
                return img;
            }

            public String getPay_url() {
                return pay_url;
            }

            public String getPay_status() {
                return pay_status;
            }

            public double getStrong_insurance() {
                return strong_insurance;
            }

            public double getCommercial_insurance() {
                return commercial_insurance;
            }
        }
    }
}
