package net;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP for the event upload: a blocking JSON post and an asynchronous get.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One shared client, so connections are pooled. Connect and read each give up after 15
     * seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    // Body of the answer, or null when the request fails or is not answered with 2xx
    public static String post(String url, String body) {
        // Blocks the calling thread, so it must not run on Android's main thread.
        try {
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
            try (Response response = client.newCall(request).execute()) {
                // Non-2xx answers return null just like failures, so callers cannot tell the two
                // apart.
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                return response.body().string();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void getAsync(String url, Callback callback) {
        // The callback runs on OkHttp's threads, not on the main thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
