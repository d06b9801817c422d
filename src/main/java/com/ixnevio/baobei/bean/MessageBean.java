/*
 * Gson-mapped list of messages nested as data.lists; DetailMessageActivity receives one entry as
 * the "bean" extra, puts its title in the top bar and renders its content as text/html.
 */
package com.ixnevio.baobei.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessageBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * Serializable is what lets DetailMessageActivity read an entry back with
         * getSerializableExtra and cast it to this nested type.
         */
        public static class ListsBean implements Serializable {
            private String id;
            private String title;
            /**
             * abstract is a Java keyword, so the JSON key is mapped onto abstractX.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String content;
            private String time;
            private String type;
            /**
             * An int, so Gson leaves it at 0 when the key is missing.
             */
            private int is_see;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public int getIs_see() {
                return is_see;
            }
        }
    }
}
