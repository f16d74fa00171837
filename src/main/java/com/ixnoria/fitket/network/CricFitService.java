/*
 * Builds Retrofit implementations of CricFitInterface for three targets: the main backend, a URL
 * the caller passes in, and a fixed cricket API address. Each call creates a fresh OkHttpClient
 * with 60-second connect and read timeouts and a new Retrofit with a Gson converter. It stores the
 * resulting proxy in the static field and returns it, so a caller that wants to reuse one proxy
 * should keep the returned instance.
 */
package com.ixnoria.fitket.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CricFitService {
    /**
     * Holds only the most recent proxy built by any of the three factories, since each call
     * overwrites it.
     */
    private static CricFitInterface cricFitInterface;

    private CricFitService() {

    }

    public static CricFitInterface getInstance() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).addInterceptor(CricFitService.httpLoggingInterceptor()).build();
        // Uses the fitket.backend.url system property when it is set. Retrofit rejects a base URL
        // that does not end in a slash, so a value ending in /api with no trailing slash throws
        // IllegalArgumentException here.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("fitket.backend.url", "https://api.app-backend.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        cricFitInterface = retrofit.create(CricFitInterface.class);
        return cricFitInterface;
    }

    // Same client setup as getInstance, but against a caller-supplied base URL.
    public static CricFitInterface getInstanceNotification(String url) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).addInterceptor(CricFitService.httpLoggingInterceptor()).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        cricFitInterface = retrofit.create(CricFitInterface.class);
        return cricFitInterface;
    }

    public static HttpLoggingInterceptor httpLoggingInterceptor() {
       // A new HttpLoggingInterceptor starts at level NONE, so it logs nothing unless a caller
       // raises the level.
       return new HttpLoggingInterceptor();
    }

    public static CricFitInterface getRoanuzInstance() {
        // Unlike the other two factories, this one adds no logging interceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://rest.cricketapi.com/rest/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        cricFitInterface = retrofit.create(CricFitInterface.class);
        return cricFitInterface;
    }

}
