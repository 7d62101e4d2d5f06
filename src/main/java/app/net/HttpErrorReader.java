/*
 * Turns a failed HTTP response into a readable error message, and closes the connection it wraps.
 * getErrorMessage returns null for any 2xx status. Otherwise it builds a header from the
 * connection's URL and status code, then appends each line of the error stream if there is one.
 * Read failures are logged through Lottie's Logger, and the exception's message is returned
 * instead. close disconnects the connection, so the reader fits try-with-resources.
 */
package app.net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    public final String getErrorMessage() {
        HttpURLConnection httpURLConnection = this.connection;
        try {
            // Integer division picks the status class: 204 gives 2 and returns null, while 404
            // gives 4. If reading the status throws here, that is ignored and the status is read
            // again below; a second failure ends in the IOException handler.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }
        try {
            StringBuilder append = new StringBuilder().append("Unable to fetch ").append(httpURLConnection.getURL()).append(". Failed with ").append(httpURLConnection.getResponseCode()).append("\n");
            InputStream errorStream = httpURLConnection.getErrorStream();
            // With no error stream, the message is only the header, ending in a newline.
            if (errorStream == null) {
                return append.toString();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb = new StringBuilder();
            try {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Each line keeps a trailing newline, so the appended body also ends with one.
                    sb.append(readLine);
                    sb.append('\n');
                }
            } catch (Throwable th) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
                throw th;
            }
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            return append.append(sb.toString()).toString();
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
