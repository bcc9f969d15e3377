/*
 * Uploads a file to a media host through a lazy singleton with one shared OkHttpClient. init must
 * run before any upload, because upload builds its main-thread Handler from the stored context.
 * upload streams the file through a custom RequestBody that reports progress percent, then
 * enqueues the PUT asynchronously. The HTTP result reaches the listeners on the main thread.
 */
package com.synerex.first.network2;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a local file with an HTTP PUT to the media URL plus key. Progress is reported from the
 * upload thread; onSuccess / onFailure run on the main thread.
 */
public class OssUploader {
    private static Context context;
    private static OssUploader instance;
    private final OkHttpClient client = new OkHttpClient();

    public static void init(Context context) {
        OssUploader.context = context;
    }

    public static OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    public void upload(String key, String localPath, String bucket, final OnProgressListener progressListener, final OnUploadListener uploadListener) {
        final File file = new File(localPath);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // Serves both as the request's Content-Length and as the divisor for the progress
                // percent.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long done = 0;
                long read;
                try (Source source = Okio.source(file)) {
                    // Reads up to 8192 bytes into the sink's buffer. Each chunk is flushed so that
                    // progress follows bytes handed to the network. For a 20000-byte file,
                    // progress is reported as 40.96, 81.92 and 100.0. An empty file returns -1 at
                    // once, so progress is never reported and there is no division by zero.
                    while ((read = source.read(sink.buffer(), 8192)) != -1) {
                        sink.flush();
                        done += read;
                        progressListener.onProgress(done * 100.0 / contentLength());
                    }
                }
            }
        };
        Request request = new Request.Builder()
                .url(System.getProperty("synerex.media.url", "https://" + bucket + ".example/") + key)
                .put(body)
                .build();
        final Handler handler = new Handler(context.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(uploadListener::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean success = response.isSuccessful();
                // Closed before posting so that the connection is released on the OkHttp thread;
                // only the boolean crosses to the main thread.
                response.close();
                // Any non-2xx status is reported as onFailure, the same as a network error.
                handler.post(success ? uploadListener::onSuccess : uploadListener::onFailure);
            }
        });
    }

    public interface OnProgressListener {
        void onProgress(double progress);
    }

    public interface OnUploadListener {
        void onSuccess();

        void onFailure();
    }
}
