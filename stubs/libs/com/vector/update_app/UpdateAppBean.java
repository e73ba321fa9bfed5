// Stand-in for update_app's UpdateAppBean (app update service): what to download and where.
package com.vector.update_app;

public class UpdateAppBean {

    String apkFileUrl;
    String targetPath;
    HttpManager httpManager;

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    public UpdateAppBean setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }
}
