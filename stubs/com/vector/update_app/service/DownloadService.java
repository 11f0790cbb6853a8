package com.vector.update_app.service;

import java.io.File;

/**
 * Stand-in for the update_app library's DownloadService (not served by any registry). Only its
 * callback interface is used; the download itself runs in UpdateAppManager.download. All
 * callbacks arrive on the main thread.
 */
public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /**
         * @param progress fraction 0..1
         */
        void onProgress(float progress, long total);

        void setMax(long total);

        /**
         * @return true to open the system installer on the downloaded file
         */
        boolean onFinish(File file);

        void onError(String msg);

        /**
         * @return true if the caller installs the APK itself while the app is in the foreground
         */
        boolean onInstallAppAndAppOnForeground(File apkFile);
    }
}
