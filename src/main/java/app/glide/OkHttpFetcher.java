package app.glide;

import android.util.Log;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import fetch.FetchSource;
import fetch.HttpStatusException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import loaders.RemoteUrl;

import okhttp3.internal.connection.i_2;
import okhttp3.j_2;
import okhttp3.k_2;
import okhttp3.l0_2;
import okhttp3.n0_2;
import okhttp3.o0_2;
import okhttp3.u0_2;
import okhttp3.y0_2;

import streams.ContentStream;

import util.ListUtils;

public final class OkHttpFetcher implements e_2, k_2 {

    public final okhttp3.i_2 client;
    public final RemoteUrl model;
    public ContentStream contentStream;
    public y0_2 responseBody;
    public d_2 callback;
    /**
     * Volatile, because cancel may run on another thread than f and must see the assigned call.
     */
    public volatile i_2 call;

    public OkHttpFetcher(okhttp3.i_2 okHttpClient, RemoteUrl url) {
        this.client = okHttpClient;
        this.model = url;
    }

    @Override
    public void f(g_2 priority, d_2 callback) {
        n0_2 requestBuilder = new n0_2();
        requestBuilder.h(this.model.toUrlString());

        // Every header from the model is copied onto the request.
        for (Map.Entry entry : (Set<Map.Entry>) this.model.headers.toMap().entrySet()) {
            requestBuilder.a((String) entry.getKey(), (String) entry.getValue());
        }

        o0_2 request = requestBuilder.b();
        // Stored before enqueue, because onResponse or onFailure may run as soon as the call is
        // queued.
        this.callback = callback;

        // The client must be an l0_2 instance, or this cast throws ClassCastException.
        this.call = ((l0_2) client).a(request);
        FirebasePerfOkHttpClient.enqueue(this.call, this);
    }

    @Override
    public void b() {
        try {
            if (contentStream != null) contentStream.close();
        } catch (IOException e) {
            // Ignored
        }
        // The stream is closed before the body it reads from.
        if (responseBody != null) responseBody.close();

        callback = null;
    }

    @Override
    public void cancel() {
        // Read once into a local, so the null check and cancel use the same call.
        i_2 call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public Class a() {
        return InputStream.class;
    }

    @Override
    public FetchSource e() {
        return FetchSource.REMOTE;
    }

    @Override
    public void onFailure(j_2 call, IOException e) {
        // Logs only when the tag is enabled at level 3, Log.DEBUG.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        callback.c(e);
    }

    @Override
    public void onResponse(j_2 call, u0_2 response) {
        // The body is kept even for an error status, so b can still close it.
        responseBody = response.F;

        if (response.g()) {
            y0_2 body = responseBody;
            ListUtils.checkNotNull(body);

            long contentLength = body.contentLength();
            InputStream stream = responseBody.byteStream();

            // The stream is wrapped with the body's reported length before reaching the callback.
            contentStream = new ContentStream(stream, contentLength);
            callback.d(contentStream);
        } else {
            callback.c(new HttpStatusException(response.d, response.c, null));
        }
    }
}
