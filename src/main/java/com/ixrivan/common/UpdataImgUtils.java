/*
 * Uploads each local file with an HTTP PUT to Contacts.IP plus bucket and object key on the shared
 * OkHttp client, and all uploads are queued at once. Each key gets exactly one callback on the
 * main thread: false when the path is not a file or the call fails, and otherwise the response's
 * success flag. Callbacks may arrive in any order.
 */
package com.ixrivan.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixrivan.presenter.BasePresenter;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads each file to the school server under its object key, calling back once per file. */
public class UpdataImgUtils {
    private final UpdataImgCallBack mCallBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface UpdataImgCallBack {
        void onUpdataImgResult(String key, boolean isSuccess);
    }

    public UpdataImgUtils(UpdataImgCallBack callBack, Context context) {
        mCallBack = callBack;
    }

    public void updataImgs(String bucket, List<String> objectKeys, List<String> localPaths) {
        // objectKeys and localPaths are paired by index, and the loop runs over the keys, so
        // localPaths must be at least as long as objectKeys.
        for (int i = 0; i < objectKeys.size(); i++) {
            final String key = objectKeys.get(i);
            File file = new File(localPaths.get(i));
            if (!file.isFile()) {
                result(key, false);
                continue;
            }
            // Example: bucket img and key a.jpg give the URL Contacts.IP followed by img/a.jpg.
            Request request = new Request.Builder().url(Contacts.IP + bucket + "/" + key)
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
            BasePresenter.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    result(key, false);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body is never read, so the response is closed before the result is
                    // posted.
                    response.close();
                    result(key, response.isSuccessful());
                }
            });
        }
    }

    private void result(final String key, final boolean isSuccess) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallBack.onUpdataImgResult(key, isSuccess);
            }
        });
    }
}
