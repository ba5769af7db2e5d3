/*
 * The constructor starts the download itself. It queues a GET on the OkHttp client shared through
 * BasePresenter and streams the body into a file under the app's external downloads folder. The
 * failure path and the success path both end in finished. That method moves to the main thread and
 * either shows a failure toast or opens the file in the package installer through a FileProvider
 * URI.
 */
package com.ixrivan.common;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.ixrivan.presenter.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads the update package and hands it to the system installer. */
public class DownloadUtils {
    private final Context mContext;
    private final File mFile;

    public DownloadUtils(Context context, String url, String fileName) {
        // The application context is kept so the callback, which may run after the calling screen
        // has closed, does not hold on to that screen.
        mContext = context.getApplicationContext();
        mFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        Toast.makeText(mContext, "开始下载", Toast.LENGTH_SHORT).show();
        BasePresenter.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finished(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A status outside 2xx closes the response before reporting failure, because its
                // body is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    finished(false);
                    return;
                }
                // try-with-resources closes both streams even when a read or write throws. Such an
                // IOException leaves onResponse before finished runs.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                finished(true);
            }
        });
    }

    private void finished(final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!success) {
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(FileProvider.getUriForFile(mContext, "com.lanouwxt", mFile),
                        "application/vnd.android.package-archive");
                // The read-permission flag lets the installer open the FileProvider URI. NEW_TASK
                // is needed because the activity is started from an application context, not from
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mContext.startActivity(intent);
            }
        });
    }
}
