// Stand-in for update_app's UpdateAppManager (app update service). The app cannot be replaced
// here, so a download never starts: the callback hears onStart and then onError with the reason,
// both posted on the main thread, so the caller closes whatever progress it showed.
package com.vector.update_app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.service.DownloadService;

public class UpdateAppManager {

    public static void download(Activity activity, UpdateAppBean updateApp, final DownloadService.DownloadCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                callback.onError("无法下载更新");
            }
        });
    }
}
