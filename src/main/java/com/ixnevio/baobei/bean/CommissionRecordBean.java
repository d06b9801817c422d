/*
 * Gson-mapped list of commission records nested as data.datalists, each record carrying id, money,
 * start time and state as plain strings.
 */
package com.ixnevio.baobei.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionRecordBean extends CommonBean {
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
         * Serializable, so a single record can be put into an Intent or Bundle extra and read back
         * by another screen.
         */
        public static class DatalistsBean implements Serializable {
            private String id;
            private String money;
            private String starttime;
            private String state;

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getState() {
                return state;
            }
        }
    }
}
