package com.vector.update_app;

import java.io.File;

/**
 * Stand-in for the update_app library's HttpManager (the library is not served by any registry):
 * the network layer that UpdateAppManager.download uses to fetch the new APK. The app supplies it
 * (util.OkGoUpdateHttpUtil). Callbacks may come on any thread.
 */
public interface HttpManager {

    /**
     * Downloads url into the file path/fileName, reporting through callback.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        void onBefore();

        /**
         * @param progress fraction 0..1 of total bytes
         */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}
