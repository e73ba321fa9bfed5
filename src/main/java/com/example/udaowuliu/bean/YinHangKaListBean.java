/*
 * Holds a status code, msg and a DataDTO with three separate lists: wx of WxDTO, zfb of ZfbDTO and
 * yhk of YhkDTO. WxDTO and ZfbDTO have the same id, username and mobile fields but are distinct
 * classes, so a list of one cannot be assigned to the other. YhkDTO adds khh, cardnumber and
 * is_default and is the only class here that implements Serializable. Each list is null until set,
 * independently of the other two.
 */
package com.example.udaowuliu.bean;

import java.io.Serializable;
import java.util.List;

public class YinHangKaListBean {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Three independent lists; any of them can be null while the others hold entries, so each
         * needs its own null check.
         */
        private List<WxDTO> wx;
        private List<ZfbDTO> zfb;
        private List<YhkDTO> yhk;

        public List<WxDTO> getWx() {
            return wx;
        }

        public void setWx(List<WxDTO> wx) {
            this.wx = wx;
        }

        public List<ZfbDTO> getZfb() {
            return zfb;
        }

        public void setZfb(List<ZfbDTO> zfb) {
            this.zfb = zfb;
        }

        public List<YhkDTO> getYhk() {
            return yhk;
        }

        public void setYhk(List<YhkDTO> yhk) {
            this.yhk = yhk;
        }

        public static class WxDTO {
            private String id;
            private String username;
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Field for field a copy of WxDTO; a change to one class is not carried over to the other.
         */
        public static class ZfbDTO {
            private String id;
            private String username;
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Serializable lets YhkDTO objects go through Java object serialization, and its fields
         * are all Strings, which are themselves Serializable; the enclosing DataDTO and
         * YinHangKaListBean do not implement it, so only single YhkDTO objects, not the whole
         * bean, can be serialized this way.
         */
        public static class YhkDTO implements Serializable {
            private String id;
            private String khh;
            /**
             * cardnumber is a String, so leading zeros and digit runs beyond the range of long are
             * kept intact.
             */
            private String cardnumber;
            /**
             * is_default is a String rather than a boolean; nothing here maps its text to true or
             * false.
             */
            private String is_default;
            private String mobile;
            private String username;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKhh() {
                return khh;
            }

            public void setKhh(String khh) {
                this.khh = khh;
            }

            public String getCardnumber() {
                return cardnumber;
            }

            public void setCardnumber(String cardnumber) {
                this.cardnumber = cardnumber;
            }

            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
