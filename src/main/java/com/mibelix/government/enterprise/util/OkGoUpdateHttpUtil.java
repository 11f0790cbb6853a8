package com.mibelix.government.enterprise.util;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用更新的下载（update_app 的 HttpManager）。OkGo 的字符串回调不适合下载文件，
 * 这里直接用 OkGo 底层的 OkHttp 流式写文件并回报进度；与 OkGo 一样按设置 backend.url
 * （系统属性，或环境变量 BACKEND_URL）改发到该服务器，保留路径和参数
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public void download(String url, String path, String fileName, FileCallback callback) {
        callback.onBefore();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onError("下载地址无效: " + url);
            return;
        }
        client.newCall(new Request.Builder().url(toBackend(httpUrl)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onError("下载失败: " + response.code());
                        return;
                    }
                    File dir = new File(path);
                    dir.mkdirs();
                    File file = new File(dir, fileName);
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                callback.onProgress(total > 0 ? (float) done / total : 0f, total);
                            }
                        }
                    }
                    callback.onResponse(file);
                } catch (IOException e) {
                    callback.onError(e.toString());
                }
            }
        });
    }

    private static HttpUrl toBackend(HttpUrl url) {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            base = System.getenv("BACKEND_URL");
        }
        HttpUrl backend = base == null ? null : HttpUrl.parse(base);
        if (backend == null) {
            return url;
        }
        return url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
    }
}
