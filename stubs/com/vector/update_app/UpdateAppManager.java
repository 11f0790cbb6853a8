/*
 * Runs the download directly on the bean's HttpManager, whereas the library starts its
 * DownloadService for it; a null callback, which the library tolerates, fails here as soon as the
 * first event arrives.
 */
package com.vector.update_app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vector.update_app.service.DownloadService;

import java.io.File;

/**
 * Stand-in for the update_app library's UpdateAppManager (not served by any registry): downloads
 * the bean's APK URL into its target path through the bean's HttpManager, relays start, progress,
 * finish and error to the DownloadCallback on the main thread, and opens the system installer
 * when onFinish answers true.
 */
public class UpdateAppManager {

    private static final String TAG = "UpdateAppManager";

    public static void download(Context context, UpdateAppBean bean, DownloadService.DownloadCallback callback) {
        Context appContext = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        String url = bean.getApkFileUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (fileName == null || !fileName.endsWith(".apk")) {
            fileName = "update.apk";
        }
        bean.getHttpManager().download(url, bean.getTargetPath(), fileName, new HttpManager.FileCallback() {
            private boolean maxSent;

            @Override
            public void onBefore() {
                main.post(callback::onStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                main.post(() -> {
                    if (!maxSent) {
                        maxSent = true;
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                });
            }

            @Override
            public void onError(String error) {
                main.post(() -> callback.onError(error));
            }

            @Override
            public void onResponse(File file) {
                main.post(() -> {
                    if (callback.onFinish(file)) {
                        install(appContext, file);
                    }
                });
            }
        });
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "install: " + e);
        }
    }
}
