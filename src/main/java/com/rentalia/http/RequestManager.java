/*
 * Sends each request as a JSON POST on a pooled background thread, then parses the reply body into
 * the type argument declared on the caller's AppCallBack. It hands the result back through a
 * main-thread Handler. A good reply produces next followed by complete, and any exception produces
 * only error. The stored login token is read on the calling thread when the request is made, and
 * it is sent as a header whenever it is non-empty.
 */
package com.rentalia.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.rentalia.utils.mianUtils.MyApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 以 JSON 向服务端 POST 请求，在后台线程收发，把返回解析成回调的类型参数后回到主线程。
 * 服务端地址取系统属性 rentalia.baseUrl，默认是应用自己的服务器。
 */
public class RequestManager {
    private static RequestManager instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Lazy singleton guarded by synchronized; the context argument is not used, so every caller
     * shares one instance and one cached thread pool.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public <T> void executeRequest(final String path, final Map map, final AppCallBack<T> callBack) {
        // Reads the type argument from the first interface that the callback's own class declares,
        // so the callback must be an anonymous or direct class written as AppCallBack with a
        // concrete type such as ApiResponse<List<RentaliaData>>. Otherwise the cast or the index
        // fails here, on the caller's thread, before any request is made.
        final Type type = ((ParameterizedType) callBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        // 登录后每个请求都带上 token，退出登录后 token 为空就不带。
        final String token = MyApplication.mSharedPreferences.readToken();
        // All callbacks are posted here, so they can touch views whichever pool thread ran the
        // request.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("rentalia.baseUrl", "http://app.example:8080") + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // readToken returns an empty string when no token was saved, so an empty value
                    // means the header is left off.
                    if (!token.equals("")) {
                        connection.setRequestProperty("token", token);
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(JSON.toJSONString(map).getBytes(StandardCharsets.UTF_8));
                    }
                    final T response;
                    try (InputStream in = connection.getInputStream()) {
                        // HttpURLConnection throws from getInputStream on an error status, so a
                        // 4xx or 5xx reply ends in the catch below rather than in next.
                        response = JSON.parseObject(in, StandardCharsets.UTF_8, type);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.next(response);
                            callBack.complete();
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.error(e);
                        }
                    });
                }
            }
        });
    }
}
