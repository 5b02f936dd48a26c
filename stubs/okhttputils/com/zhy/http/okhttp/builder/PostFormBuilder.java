/*
 * Stand-in for OkHttpUtils' PostFormBuilder (com.zhy.http.okhttp), written for this app: a form
 * POST; with files added it is sent as multipart/form-data, the fields as parts beside the files.
 */
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FileInput> files = new ArrayList<>();

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }

    public PostFormBuilder addParams(String key, Object val) {
        params.put(key, String.valueOf(val));
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    /**
     * Progress is reported only when files are added here; the library wraps every form post's
     * body, plain forms included, to report progress.
     */
    @Override
    protected boolean reportsProgress() {
        return !files.isEmpty();
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) {
                multi.addFormDataPart(p.getKey(), p.getValue());
            }
            for (FileInput f : files) {
                String type = URLConnection.guessContentTypeFromName(f.filename);
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multi.addFormDataPart(f.key, f.filename, RequestBody.create(f.file, mediaType));
            }
            body = multi.build();
        }
        return requestWithHeaders().url(url).post(body).build();
    }
}
