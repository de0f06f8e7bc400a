/*
 * Wraps one shared OkHttpClient behind a lazily created singleton: each request gets the stored
 * token header, the call is enqueued, and its outcome is posted to the main thread through one
 * Handler. getCancleData also records the newest call per URL so a later call can cancel it. Every
 * outcome passes deliver, which drops results of cancelled calls, so a caller gets setString or
 * seterr once, or nothing when cancelled.
 */
package com.bradatia.www.zhiguo.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bradatia.www.zhiguo.util.SPreferencesmyy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp wrapper: GET with the map as query, POST with the map as form. The stored user_token goes
 * along as header "token". Replies arrive on the main thread; a non-2xx reply goes to seterr.
 */
public class MyOkHttp {
    private static MyOkHttp instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The last call sent to each URL by getCancleData.
     */
    private final Map<String, Call> running = new HashMap<>();

    /**
     * synchronized makes the lazy creation happen once even when first reached from two threads.
     */
    public static synchronized MyOkHttp getInstance() {
        if (instance == null) {
            instance = new MyOkHttp();
        }
        return instance;
    }

    public void getData(Context context, String url, HashMap<String, Object> map, HttpRuselt ruselt) {
        send(get(context, url, map), ruselt);
    }

    public void postData(Context context, String url, HashMap<String, Object> map, HttpRuselt ruselt) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(client.newCall(request(context).url(url).post(body.build()).build()), ruselt);
    }

    /**
     * A GET; with cancle true, an earlier call to the same URL that is still running is cancelled
     * and delivers nothing.
     */
    public void getCancleData(boolean cancle, Context context, String url, HashMap<String, Object> map, HttpRuselt ruselt) {
        Call call = get(context, url, map);
        // put returns the call it replaces, so the earlier call is found and the new one recorded
        // in one step; with cancle false the earlier one still delivers.
        Call earlier = running.put(url, call);
        if (cancle && earlier != null) {
            earlier.cancel();
        }
        send(call, ruselt);
    }

    private Call get(Context context, String url, HashMap<String, Object> map) {
        // HttpUrl.parse returns null for a URL it cannot parse, so url must be a full http or
        // https address.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return client.newCall(request(context).url(builder.build()).build());
    }

    private Request.Builder request(Context context) {
        // The token is read on every request, so a newly stored token applies to the next call;
        // without one the header carries the empty default.
        return new Request.Builder().header("token", (String) SPreferencesmyy.getData(context, "user_token", ""));
    }

    private void send(Call call, final HttpRuselt ruselt) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(call, ruselt, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        deliver(call, ruselt, response.body().string(), null);
                    } else {
                        // For example a 404 reply reaches seterr as an IOException with message
                        // "HTTP 404"; its body is not read.
                        deliver(call, ruselt, null, new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    deliver(call, ruselt, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Call call, final HttpRuselt ruselt, final String body, final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at delivery time, so a call cancelled after its reply
                // arrived but before this runnable ran still delivers nothing.
                if (call.isCanceled()) {
                    return;
                }
                if (error == null) {
                    ruselt.setString(body);
                } else {
                    ruselt.seterr(error);
                }
            }
        });
    }
}
