package by.dorrinix.abtest.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class ImageDownloader {
    public final Context context;
    public final OkHttpClient httpClient;

    public ImageDownloader(final Context context, final OkHttpClient httpClient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(httpClient, "httpCaller");
        this.context = context;
        this.httpClient = httpClient;
    }

    public final Uri downloadImage(final String url) {
        try {
            final Request.Builder builder = new Request.Builder();
            // A null url becomes "", which OkHttp rejects as an invalid URL with
            // IllegalArgumentException.
            builder.url((url != null) ? url : "");
            final Request request = builder.build();
            final Response response = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(request));
            final Context context = this.context;
            InputStream stream = null;
            File file;
            try {
                // getExternalFilesDir can return null when shared storage is unavailable.
                // createTempFile then falls back to the system temp directory.
                final File externalFilesDir = (context != null) ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
                final StringBuilder sb = new StringBuilder();
                // The random UUID prefix, together with the random part createTempFile adds, keeps
                // downloads from overwriting each other.
                sb.append(UUID.randomUUID());
                sb.append("");
                final String name = sb.toString();
                Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
                final File tempFile = File.createTempFile(name, ".jpg", externalFilesDir);
                tempFile.mkdirs();
                file = tempFile;
            }
            catch (IOException e) {
                // Closes the response so its connection is released before the failure propagates.
                response.close();
                throw new RuntimeException(e);
            }
            final ResponseBody body = response.body();
            if (body != null) {
                stream = body.byteStream();
            }
            // When there is no body stream, nothing is written and the Uri of the empty file is
            // still returned.
            if (stream != null) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // try-with-resources closes the sink and then the source; closing the source
                    // also closes the response body stream.
                    try (final BufferedSource source = Okio.buffer(Okio.source(stream));
                         final BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(source);
                        sink.flush();
                    }
                }
                catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            return Uri.fromFile(file);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
