/*
 * Holds two path strings, path and pathUrl, set and read independently; nothing here keeps them in
 * step.
 */
package com.example.udaowuliu.bean;

public class ImgBean {

    private String path;
    private String pathUrl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }
}
