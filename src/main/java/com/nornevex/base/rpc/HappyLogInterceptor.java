/*
 * An OkHttp interceptor driven by its Builder. Headers are added first, so both the server and the
 * log see them; the request is then logged, sent down the chain and timed, and the response is
 * logged. The interceptor keeps the builder object itself and reads its fields on every call, so
 * builder changes made after build still take effect.
 */
package com.nornevex.base.rpc;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.interceptor.logging.Level;
import me.goldze.mvvmhabit.http.interceptor.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Adds the builder's headers to every request and, when loggable, logs each request and its
 * response through the logger (the request under the request tag, the response under the response
 * tag, both at the builder's log type). Bodies are logged only at Level.BODY.
 */
public class HappyLogInterceptor implements Interceptor {

    /**
     * Response bodies longer than this are logged cut to this many bytes.
     */
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    private final Builder builder;

    private HappyLogInterceptor(Builder builder) {
        this.builder = builder;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Skipped when no headers are set, so the request isn't rebuilt for nothing.
        if (!builder.headers.isEmpty()) {
            Request.Builder requestBuilder = request.newBuilder();
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                // addHeader appends, so a name the request already carries is sent with both
                // values rather than replaced.
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            request = requestBuilder.build();
        }
        // Without loggable or a logger the request still gets the headers, but nothing is logged
        // or timed.
        if (!builder.isLoggable || builder.logger == null) {
            return chain.proceed(request);
        }
        // A level that is null or anything other than BODY still logs the method, url and headers.
        boolean logBody = builder.level == Level.BODY;

        StringBuilder requestLog = new StringBuilder()
                .append(request.method()).append(' ').append(request.url()).append('\n')
                .append(request.headers());
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null) {
            // The body is written into a separate buffer and read as UTF-8, so a binary body is
            // logged as decoded text.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            requestLog.append(buffer.readUtf8());
        }
        builder.logger.log(builder.type, builder.requestTag, requestLog.toString());

        // The timing covers only the rest of the chain, not the request logging above.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        StringBuilder responseLog = new StringBuilder()
                .append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)\n")
                .append(response.headers());
        if (logBody) {
            // peekBody copies up to MAX_LOGGED_BODY bytes without consuming the response, so the
            // caller can still read the full body.
            responseLog.append(response.peekBody(MAX_LOGGED_BODY).string());
        }
        builder.logger.log(builder.type, builder.responseTag, responseLog.toString());
        return response;
    }

    public static class Builder {
        /**
         * LinkedHashMap keeps headers in the order they were added; adding the same name again
         * replaces its value.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();
        private boolean isLoggable;
        private Level level;
        /**
         * Stays 0 when log is never called, and both tags stay null unless set.
         */
        private int type;
        private String requestTag;
        private String responseTag;
        private Logger logger;

        public Builder loggable(boolean isLoggable) {
            this.isLoggable = isLoggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * The log type handed to the logger with each message, e.g. Platform.INFO.
         */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public HappyLogInterceptor build() {
            return new HappyLogInterceptor(this);
        }
    }
}
