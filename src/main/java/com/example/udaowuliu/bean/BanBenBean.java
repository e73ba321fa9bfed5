/*
 * Wraps a code and a message around one nested DataDTO record, which carries an integer
 * version_code alongside four text fields. The outer object and the nested record are separate
 * mutable holders. getData returns the stored DataDTO itself, so edits made through it change this
 * object.
 */
package com.example.udaowuliu.bean;

/**
 * 版本控制
 */
public class BanBenBean {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check it before reading any version
     * field.
     */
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
         * The only numeric field in DataDTO; it reads 0 when unset, which cannot be told apart
         * from an explicit 0.
         */
        private int version_code;
        private String newversion;
        private String downloadurl;
        private String packagesize;
        private String content;

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public String getNewversion() {
            return newversion;
        }

        public void setNewversion(String newversion) {
            this.newversion = newversion;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getPackagesize() {
            return packagesize;
        }

        public void setPackagesize(String packagesize) {
            this.packagesize = packagesize;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
