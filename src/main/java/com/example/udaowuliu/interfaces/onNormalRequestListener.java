/*
 * OkGo callbacks for an ordinary request with a String body: success, error and upload progress.
 */
package com.example.udaowuliu.interfaces;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface onNormalRequestListener {
    void onSuccess(Response<String> response);
    void onError(Response<String> response);
    void onUploadProgress(Progress progress);
}
