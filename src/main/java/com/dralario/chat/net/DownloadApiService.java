package com.dralario.chat.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载
 */
public interface DownloadApiService {
    /**
     * @param range HTTP Range header, e.g. "bytes=0-" for the whole file
     * @param url   full address of the file
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Header("Range") String range, @Url String url);
}
