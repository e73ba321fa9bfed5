/*
 * OkGo upload callbacks: start, upload progress, finish, and success or error, each carrying the
 * String response.
 */
package com.example.udaowuliu.interfaces;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface onUploadFileListener {
    void onSuccess(Response<String> response);
    void onStart();
    void onFinish();
    void onError(Response<String> response);
    void onUploadProgress(Progress progress);
}
