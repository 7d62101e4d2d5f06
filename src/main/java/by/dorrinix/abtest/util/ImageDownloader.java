package by.dorrinix.abtest.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.google.common.base.e_2;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.l0_2;
import okhttp3.n0_2;
import okhttp3.o0_2;
import okhttp3.u0_2;
import okhttp3.y0_2;

import streams.SinkBuffer;
import streams.SourceBuffer;
import streamutil.Streams;

public final class ImageDownloader {
    public final Context context;
    public final l0_2 httpClient;

    public ImageDownloader(final Context context, final l0_2 httpClient) {
        e_2.l(context, "context");
        e_2.l(httpClient, "httpCaller");
        this.context = context;
        this.httpClient = httpClient;
    }

    /**
     * execute() blocks until the response arrives, so this must run off the main thread. Any
     * IOException is rethrown as RuntimeException.
     */
    public final Uri downloadImage(final String url) {
        try {
            final n0_2 builder = new n0_2();
            builder.h((url != null) ? url : "");
            final o0_2 request = builder.b();
            final u0_2 response = FirebasePerfOkHttpClient.execute(this.httpClient.a(request));
            final Context context = this.context;
            InputStream stream = null;
            File file;
            try {
                // If the external Pictures directory is unavailable (null), createTempFile falls
                // back to the default temp directory. The name starts with a random UUID and ends
                // with .jpg.
                final File externalFilesDir = (context != null) ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
                final StringBuilder sb = new StringBuilder();
                sb.append(UUID.randomUUID());
                sb.append("");
                final String name = sb.toString();
                e_2.j(name, "toString(...)");
                final File tempFile = File.createTempFile(name, ".jpg", externalFilesDir);
                tempFile.mkdirs();
                file = tempFile;
            }
            catch (IOException e) {
                throw new RuntimeException(e);
            }
            final y0_2 body = response.F;
            if (body != null) {
                stream = body.byteStream();
            }
            // With no body, the empty file created above is still returned.
            if (stream != null) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    final SourceBuffer source = Streams.bufferSource(Streams.source(stream));
                    final SinkBuffer sink = Streams.bufferSink(Streams.sink(file));
                    sink.writeAll(source);
                    sink.flush();
                    source.close();
                    sink.close();
                }
                catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // The file is never deleted here; the caller owns it.
            return Uri.fromFile(file);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
