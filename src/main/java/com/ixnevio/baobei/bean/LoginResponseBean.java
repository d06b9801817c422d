/*
 * Gson-mapped login response: besides code and message, data holds token, uid, name, vip and img,
 * all as strings, and stays null when the JSON has no data object.
 */
package com.ixnevio.baobei.bean;

public class LoginResponseBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String uid;
        private String name;
        private String vip;
        private String img;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getVip() {
            return vip;
        }

        public String getImg() {
            return img;
        }
    }
}
