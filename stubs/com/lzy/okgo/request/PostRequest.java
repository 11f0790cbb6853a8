/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.request.PostRequest: a url-encoded form, or a multipart
 * form when files were added.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private final Map<String, List<File>> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest addFileParams(String key, List<File> files) {
        List<File> list = this.files.get(key);
        if (list == null) {
            list = new ArrayList<>();
            this.files.put(key, list);
        }
        list.addAll(files);
        return this;
    }

    @Override
    protected Request generateRequest(HttpUrl target) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            // In this stub every file part is sent as application/octet-stream, while OkGo guesses
            // each file's content type from its file name.
            MediaType octet = MediaType.parse("application/octet-stream");
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(octet, file));
                }
            }
            body = multipart.build();
        }
        return new Request.Builder().url(target).post(body).build();
    }
}
