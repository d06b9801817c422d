/*
 * Gson-mapped team list under data.lists; each entry has a name, an image string and an int number
 * that stays 0 when its key is absent.
 */
package com.ixnevio.baobei.bean;

import java.util.List;

public class TeamBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String name;
            private int number;
            private String img;

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
