/*
 * Gson-mapped team counts: data holds three ints, count, acount and bcount, each left at 0 when
 * its key is missing.
 */
package com.ixnevio.baobei.bean;

public class TeamCountBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private int acount;
        private int bcount;

        public int getCount() {
            return count;
        }

        public int getAcount() {
            return acount;
        }

        public int getBcount() {
            return bcount;
        }
    }
}
