/*
 * Builds Retrofit service proxies that parse JSON with Gson and return RxJava observables. init
 * must run first, because it creates the shared builder and fixes its base URL; calling
 * createService before that fails with a NullPointerException.
 */
package com.norvefen.smartaed.commons.util;

import okhttp3.OkHttpClient;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit.Builder retrofitBuilder;

    public static <S> S createService(Class<S> clazz) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Each service gets its own OkHttp client with 20-second connect and read timeouts.
        httpClient.connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS);
        Retrofit retrofit = retrofitBuilder.client(httpClient.build()).build();
        return retrofit.create(clazz);
    }

    public static void init(Context context) {
        String baseUrl = AppPrefs.getBaseUrl(context);
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }
}
