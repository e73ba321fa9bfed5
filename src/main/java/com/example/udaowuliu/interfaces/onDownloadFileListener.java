/*
 * OkGo file-download callbacks: start, progress, finish, and success or error, each carrying the
 * File response.
 */
package com.example.udaowuliu.interfaces;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public interface onDownloadFileListener {
    void onSuccess(Response<File> response);
    void onStart();
    void onFinish();
    void onError(Response<File> response);
    void onDownloadProgress(Progress progress);
}
