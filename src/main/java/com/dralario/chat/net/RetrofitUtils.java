package com.dralario.chat.net;

import com.dralario.chat.utils.MMKVUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances of the chat module: one per base URL (ApiService returns RxJava2 Flowables,
 * replies are read with Gson), and one for downloads that hands the body to a listener.
 */
public class RetrofitUtils {
    private static final int TIME_OUT = 30;
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    /**
     * Retrofit on the message API domain (MMKVUtils.getBaseUrl()).
     */
    public static Retrofit getInstance() {
        return getInstance(MMKVUtils.getBaseUrl());
    }

    public static synchronized Retrofit getInstance(String baseUrl) {
        // Retrofit needs a base URL that ends in "/"; the domain config gives hosts without it.
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = RETROFITS.get(url);
        if (retrofit == null) {
            retrofit = build(url, newClient().build());
            RETROFITS.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * For DownloadApiService: the listener reads the body of each reply on the request thread
     * (e.g. writes it to a file); the subscriber then gets an empty body and completes.
     */
    public static Retrofit getDownloadRetrofit(DownloadListener listener) {
        OkHttpClient client = newClient()
                .addInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        return response;
                    }
                    listener.onResponse(body);
                    return response.newBuilder().body(ResponseBody.create(new byte[0], body.contentType())).build();
                })
                .build();
        String url = MMKVUtils.getBaseUrl();
        return build(url.endsWith("/") ? url : url + "/", client);
    }

    private static OkHttpClient.Builder newClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS);
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public interface DownloadListener {
        void onResponse(ResponseBody responseBody) throws IOException;
    }
}
