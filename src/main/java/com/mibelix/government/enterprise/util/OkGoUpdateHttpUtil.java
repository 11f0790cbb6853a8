/*
 * Serves the update library's download requests. onBefore is reported first; then OkGo fetches the
 * URL, and convertSuccess streams the body into path/fileName while reporting progress. The
 * finished file, or an error text, goes back through the same FileCallback.
 */
package com.mibelix.government.enterprise.util;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用更新的下载（update_app 的 HttpManager）：用 OkGo 请求安装包，边读边写入文件并回报进度
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        callback.onBefore();
        OkGo.<File>get(url).execute(new AbsCallback<File>() {
            @Override
            public File convertSuccess(Response response) throws Exception {
                File dir = new File(path);
                // An existing directory is left as it is; if it cannot be made, opening the file
                // below throws instead.
                dir.mkdirs();
                File file = new File(dir, fileName);
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length, and then every progress
                // report below is 0.
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                // try-with-resources closes both streams even when a read or write throws; the
                // exception then leaves convertSuccess.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // The integer percent only gates the reports: for a total of 1,000,000,
                        // after 10,000 bytes it is 1, so a known length gives at most 101 reports
                        // however small the reads are.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // The callback gets a fraction from 0 to 1 (0.01 in that example), not
                            // the percent.
                            callback.onProgress(total > 0 ? (float) done / total : 0f, total);
                        }
                    }
                }
                return file;
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                callback.onResponse(file);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // An HTTP response gives its status code, e.g. "下载失败: 404"; otherwise the
                // exception text is passed.
                callback.onError(response != null ? "下载失败: " + response.code() : e.toString());
            }
        });
    }
}
