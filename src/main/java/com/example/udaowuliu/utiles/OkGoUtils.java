/*
 * Builds OkHttp requests from HttpParams, runs them on OkGo's shared OkHttpClient and reports the
 * results through listeners. The public methods only assemble the request: a form POST for
 * normalRequest, a query-string GET for normalRequest3 and a multipart POST for uploads.
 * postBuilder adds the saved token, entries flattens the parameters, and enqueue delivers every
 * outcome through the private Result callback on the main thread. Only status 200 counts as
 * success; other statuses and transport errors both end in onError.
 */
package com.example.udaowuliu.utiles;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 所有接口请求：HttpParams 以表单 POST（上传文件用 multipart），请求头带登录时存的 token，
 * 回调都在主线程：HTTP 200 走 onSuccess（body 为返回的文字），其余（含连不上）走 onError
 */
public class OkGoUtils {
    public static void normalRequest(String url, Activity activity, HttpParams params, final onNormalRequestListener listener) {
        // Parameters go into a url-encoded form body, and the token header is added only when one
        // is saved.
        Request request = postBuilder(url).post(formBody(params)).build();
        enqueue(request, new Result() {
            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                listener.onError(response);
            }
        });
    }

    /**
     * 不需登录的请求（注册、验证码、申请试用）用它，与 normalRequest 走同一条路
     */
    public static void normalRequest1(String url, Activity activity, HttpParams params, onNormalRequestListener listener) {
        normalRequest(url, activity, params, listener);
    }

    /**
     * 外部服务（保险公司）的接口：参数拼在地址后面 GET，不带本应用的 token
     */
    public static void normalRequest3(String url, Activity activity, HttpParams params, final onNormalRequestListener listener) {
        // Parameters are appended as query pairs, so {a=1,b=2} gives ?a=1&b=2; no token header is
        // sent because this request skips postBuilder.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String[] kv : entries(params)) {
            urlBuilder.addQueryParameter(kv[0], kv[1]);
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        enqueue(request, new Result() {
            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                listener.onError(response);
            }
        });
    }

    /**
     * 上传一个文件，文件字段名为 key（"image"）
     */
    public static void upLoadFile(String url, Activity activity, HttpParams params, String key, File file, onUploadFileListener listener) {
        // Wraps the file in a one-element list so both upload paths share upLoadFiles.
        List<File> files = new ArrayList<>();
        files.add(file);
        upLoadFiles(url, activity, params, key, files, listener);
    }

    /**
     * 上传多个文件，每个文件都用字段名 key（"image[]"）
     */
    public static void upLoadFiles(String url, Activity activity, HttpParams params, String key, List<File> files, final onUploadFileListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] kv : entries(params)) {
            body.addFormDataPart(kv[0], kv[1]);
        }
        for (File file : files) {
            // The part type is guessed from the extension, so a.jpg gives image/jpeg; unknown
            // names fall back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type == null) {
                type = "application/octet-stream";
            }
            // Every file becomes its own part under the same field name key.
            body.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse(type), file));
        }
        Request request = postBuilder(url).post(body.build()).build();
        // onStart runs synchronously on the calling thread before the request is queued; onFinish
        // follows onSuccess or onError on the main thread.
        listener.onStart();
        enqueue(request, new Result() {
            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccess(response);
                listener.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                listener.onError(response);
                listener.onFinish();
            }
        });
    }

    private interface Result {
        void onSuccess(Response<String> response);

        void onError(Response<String> response);
    }

    private static Request.Builder postBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        // The token is read under the key MyUrl.token for each request, so a newly saved token
        // applies to the next call.
        String token = SharedPreferenceUtil.getStringData(MyUrl.token);
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }

    private static RequestBody formBody(HttpParams params) {
        FormBody.Builder body = new FormBody.Builder();
        for (String[] kv : entries(params)) {
            body.add(kv[0], kv[1]);
        }
        return body.build();
    }

    private static List<String[]> entries(HttpParams params) {
        List<String[]> list = new ArrayList<>();
        if (params == null) {
            return list;
        }
        // Only urlParamsMap is read. A key with several values yields several pairs, and a null
        // value is sent as an empty string.
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                list.add(new String[]{entry.getKey(), value == null ? "" : value});
            }
        }
        return list;
    }

    private static void enqueue(Request request, final Result result) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Connection errors, timeouts and cancellations arrive here on an OkHttp worker
                // thread.
                LogUtils.d("ssssss", "请求失败 " + call.request().url() + " " + e);
                // Posting to the main looper lets listeners update views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Response<String> response = new Response<>();
                        // This response carries no body or raw response, only the exception.
                        response.setException(e);
                        result.onError(response);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final okhttp3.Response rawResponse) {
                String body;
                try {
                    // The body is read in full on the worker thread, because it can be read only
                    // once and not after close.
                    body = rawResponse.body() == null ? "" : rawResponse.body().string();
                } catch (IOException e) {
                    // A read failure is reported like a transport failure, so the listener gets
                    // onError with that exception.
                    onFailure(call, e);
                    return;
                } finally {
                    // Closing in finally releases the connection even when reading fails; the
                    // status code stays readable afterwards.
                    rawResponse.close();
                }
                final Response<String> response = new Response<>();
                response.setBody(body);
                response.setRawResponse(rawResponse);
                // Any other status, such as 404 or even 201, gets an exception like
                // IOException("HTTP 404"), and the body text is still kept for the listener.
                if (rawResponse.code() != 200) {
                    response.setException(new IOException("HTTP " + rawResponse.code()));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (rawResponse.code() == 200) {
                            result.onSuccess(response);
                        } else {
                            result.onError(response);
                        }
                    }
                });
            }
        });
    }
}
