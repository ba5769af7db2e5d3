/*
 * Every presenter request runs through call, which builds a form body from name/value pairs, adds
 * the cached token as a header and queues the request on one shared OkHttp client. On an OkHttp
 * thread the answer becomes a model or an HttpErrorModel. deliver then hands it to the listener on
 * the main looper, but only while the call is still registered in mCalls and the presenter is
 * open. After closeHttp the presenter cancels what is pending, sends nothing new and delivers
 * nothing.
 */
package com.ixrivan.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.model.HttpErrorModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The presenters' one HTTP path: a form POST to the API address with the cached token, answered
 * asynchronously on the main thread.
 */
public abstract class BasePresenter {
    /**
     * Shared by all presenters, so they use one connection pool and dispatcher; AppTestCase reads
     * this dispatcher to wait for calls.
     */
    public static final OkHttpClient client = new OkHttpClient();
    static final Gson gson = new Gson();
    /**
     * Moves results to the main thread, since OkHttp runs callbacks on its own threads.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final ILoadPVListener mListener;
    private final List<Call> mCalls = new ArrayList<>();
    /**
     * Guarded by the lock on mCalls together with the list; once true it stays true.
     */
    private boolean closed;

    protected BasePresenter(ILoadPVListener listener) {
        mListener = listener;
    }

    /** The API address the server gave through CommonPresenter.getIpList(), else the setting's. */
    static String api() {
        // Read on each request, so an address CommonPresenter saves applies to the next call
        // without a restart.
        String apiUrl = CacheUtils.getInstance().loadCache(StaticDataUtils.apiUrl);
        return apiUrl != null ? apiUrl : Contacts.IP + "api/";
    }

    /**
     * Posts the name/value pairs to path and delivers the answer as an instance of model when its
     * code is "200", else as HttpErrorModel.
     */
    protected void post(String path, final Class<?> model, String... params) {
        call(api() + path, model, params);
    }

    void call(String url, final Class<?> model, String... params) {
        FormBody.Builder body = new FormBody.Builder();
        // Values are read in pairs; a trailing name with no value, as in ("a", "1", "b"), is
        // dropped because i + 1 must stay in range.
        for (int i = 0; i + 1 < params.length; i += 2) {
            body.add(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        String token = CacheUtils.getInstance().loadCache(StaticDataUtils.accessToken);
        Request request = new Request.Builder().url(url).header("token", token == null ? "" : token)
                .post(body.build()).build();
        final Call call = client.newCall(request);
        // The check and the add happen under the same lock closeHttp takes, so a call made after
        // close returns before it is queued.
        synchronized (mCalls) {
            if (closed) {
                return;
            }
            mCalls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(c, new HttpErrorModel("-1", "网络连接失败"));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String text = response.body().string();
                Object result;
                try {
                    JsonObject json = gson.fromJson(text, JsonObject.class);
                    // A body that isn't JSON or has no "code" key throws a RuntimeException, which
                    // the catch below handles.
                    String code = json.get("code").getAsString();
                    // Only code "200" parses into the requested model; any other code, e.g. "401",
                    // parses the same JSON as HttpErrorModel.
                    result = "200".equals(code) ? gson.fromJson(json, model) : gson.fromJson(json, HttpErrorModel.class);
                } catch (RuntimeException e) {
                    // The HTTP status becomes the error code, e.g. "500" when the server answered
                    // with a page that isn't JSON.
                    result = new HttpErrorModel(String.valueOf(response.code()), "数据解析失败");
                }
                deliver(c, result);
            }
        });
    }

    private void deliver(final Call call, final Object result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mCalls) {
                    // remove fails when closeHttp has already cleared the call, so cancelled or
                    // late answers are dropped; removing also keeps the list from growing.
                    if (!mCalls.remove(call) || closed) {
                        return;
                    }
                }
                // Runs on the main thread, outside the lock.
                mListener.onLoadComplete(result);
            }
        });
    }

    public void closeHttp() {
        synchronized (mCalls) {
            // Cancelled calls end in onFailure, and their deliveries find the list empty and are
            // dropped.
            closed = true;
            for (Call call : mCalls) {
                call.cancel();
            }
            mCalls.clear();
        }
    }
}
