/*
 * Builds and stores a Retrofit instance for HTTP calls, using an OkHttp client with a logging
 * interceptor, a disk cache and a read timeout, plus a Gson converter. init must run before
 * getClient; until then, getClient only logs an error and returns null. The instance lives in a
 * static field shared by every caller.
 */
package com.nornevex.base.rpc;

import android.app.Application;

import com.nornevex.base.global.HappyGlobals;
import com.nornevex.framework.log.HappyLog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.interceptor.logging.Level;
import me.goldze.mvvmhabit.http.interceptor.logging.Logger;
import me.goldze.mvvmhabit.utils.KLog;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RpcServerInit {

    public static final String BASE_URL = "https://service.example";

    private static Retrofit retrofit;

    private static void buildClient(Application application) {
        File cacheDir = new File(application.getCacheDir(), "happy_cache");
        // 10 * 1024 * 1024 = 10,485,760 bytes, the size limit given to the response cache in the
        // "happy_cache" folder under the app cache directory.
        long cacheSize = 10 * 1024 * 1024;

        // 自定义日志Log拦截器
        HappyLogInterceptor happyLogInterceptor = new HappyLogInterceptor.Builder()
                .loggable(HappyGlobals.Package.isDebuggable())
                .setLevel(Level.BODY)
                .log(Platform.INFO)
                .request("Request")
                .response("Response")
                .addHeader("version", HappyGlobals.Package.getVersionName())
                .logger(new Logger() {
                    @Override
                    public void log(int level, String tag, String msg) {
                        // Forwards each log line to HappyLog at info level, keeping the tag it was
                        // given.
                        HappyLog.i(tag, msg);
                    }
                }).build();

        Cache cache = new Cache(cacheDir, cacheSize);
        // Only the read timeout is set (15 seconds); the other timeouts keep the builder's
        // defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(happyLogInterceptor)
                .readTimeout(15L, TimeUnit.SECONDS)
                .cache(cache)
                .build();

        // When the "app.server.url" system property is set, it takes the place of BASE_URL as the
        // base URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.server.url", BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            KLog.e("please waiting util the RpcService init call");
        }
        return retrofit;
    }

    /**
     * Each call builds a new client and cache and replaces the stored instance.
     */
    public static void init(Application application) {
        buildClient(application);
    }
}
