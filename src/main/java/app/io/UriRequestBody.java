/*
 * Builds an OkHttp request body that streams the content behind a Uri from a ContentResolver
 * straight into the request sink, without knowing its size in advance.
 */
package app.io;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSink;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Okio;
import okio.Source;

public final class UriRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final ContentResolver resolver;
    public final Uri uri;

    public UriRequestBody(MediaType mediaType, ContentResolver contentResolver, Uri uri2) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.mediaType = mediaType;
        this.resolver = contentResolver;
        this.uri = uri2;
    }

    public final long contentLength() {
        // -1 tells OkHttp the length is unknown, so no fixed Content-Length is sent for this body.
        return -1;
    }

    public final MediaType contentType() {
        return this.mediaType;
    }

    public final void writeTo(BufferedSink sink) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            // A new stream is opened on each writeTo call, so the body can be written more than
            // once while the Uri stays readable. A null stream writes nothing and leaves the body
            // empty.
            InputStream openInputStream = this.resolver.openInputStream(this.uri);
            if (openInputStream != null) {
                // try-with-resources closes the Okio source, and with it the input stream, once
                // the copy ends or fails.
                try (Source source = Okio.source(openInputStream)) {
                    sink.writeAll(source);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, reaches OkHttp as its original exception type rather
            // than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them on writeTo.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
