/*
 * Glide DataFetcher that loads a RemoteUrl through OkHttp asynchronously. loadData builds a
 * request with the URL and headers, stores the Glide callback and enqueues the call with this
 * object as OkHttp's Callback. OkHttp later calls onResponse or onFailure, which pass the stream
 * or the error to the stored callback. cleanup closes the stream and body and clears the callback,
 * and cancel stops a call that is still running.
 */
package app.glide;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import fetch.HttpStatusException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import loaders.RemoteUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import streams.ContentStream;

import util.ListUtils;

public final class OkHttpFetcher implements DataFetcher, Callback {

    public final Call.Factory client;
    public final RemoteUrl model;
    public ContentStream contentStream;
    public ResponseBody responseBody;
    public DataFetcher.DataCallback callback;
    /**
     * Volatile so that cancel, called from another thread, sees the call that loadData set.
     */
    public volatile Call call;

    public OkHttpFetcher(Call.Factory okHttpClient, RemoteUrl url) {
        this.client = okHttpClient;
        this.model = url;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(this.model.toUrlString());

        // addHeader appends, so headers with the same name are all sent instead of replacing one
        // another.
        for (Map.Entry entry : (Set<Map.Entry>) this.model.headers.toMap().entrySet()) {
            requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }

        Request request = requestBuilder.build();
        // The callback is stored before the call is enqueued, because OkHttp may answer on another
        // thread as soon as the call is queued.
        this.callback = callback;

        // The client must be an OkHttpClient instance, or this cast throws ClassCastException.
        this.call = ((OkHttpClient) client).newCall(request);
        FirebasePerfOkHttpClient.enqueue(this.call, this);
    }

    @Override
    public void cleanup() {
        try {
            // A failed close is ignored so that the body is still closed and the callback cleared.
            if (contentStream != null) contentStream.close();
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) responseBody.close();

        callback = null;
    }

    @Override
    public void cancel() {
        // The field is read once, so the null check and cancel act on the same call.
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is kept even when the status is an error, so cleanup can close it later.
        responseBody = response.body();

        if (response.isSuccessful()) {
            ResponseBody body = responseBody;
            ListUtils.checkNotNull(body);

            long contentLength = body.contentLength();
            InputStream stream = responseBody.byteStream();

            // OkHttp reports -1 as the content length when it is unknown, and that value is passed
            // to ContentStream as is.
            contentStream = new ContentStream(stream, contentLength);
            callback.onDataReady(contentStream);
        } else {
            // isSuccessful covers codes 200 to 299. A 404, for example, becomes an
            // HttpStatusException carrying the code and message.
            callback.onLoadFailed(new HttpStatusException(response.code(), response.message(), null));
        }
    }
}
