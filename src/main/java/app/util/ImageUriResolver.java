/*
 * Prepares a content URI for use as an image. A URI whose MIME type is an image other than PNG or
 * JPEG is decoded and written to a JPEG temp file, and that file's URI is returned. Every other
 * case, including an unknown type or any exception, returns the original uri.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.regex.Pattern;


import okhttp3.MediaType;

public abstract class ImageUriResolver {
    public static final int stable = 0;

    public static Uri resolveImageUri(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String mimeType = contentResolver.getType(uri);
            MediaType mediaType;
            if (mimeType != null) {
                mediaType = MediaType.parse(mimeType);
            } else {
                mediaType = null;
            }
            // A missing type, or one okhttp cannot parse, leaves the uri unchanged.
            if (mediaType == null) {
                return uri;
            }

            // Images other than PNG and JPEG are re-encoded into a temporary JPEG file.
            if (Intrinsics.areEqual(mediaType.type(), "image")) {
                String mediaSubtype = mediaType.subtype();
                if (!Intrinsics.areEqual(mediaSubtype, "png") && !Intrinsics.areEqual(mediaSubtype, "jpeg")) {
                    try (InputStream input = contentResolver.openInputStream(uri)) {
                    // The date text varies the file prefix; createTempFile also adds its own
                    // random part and puts the file in the default temp directory.
                    File file = File.createTempFile("image-" + new Date(), ".jpg");
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // Quality is 90 out of 100. If decoding fails, decodeStream returns null and
                    // the compress call throws, which deletes the temp file and ends in the outer
                    // catch.
                    BitmapFactory.decodeStream(input).compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.close();
                    } catch (Exception e) {
                        file.delete();
                        throw e;
                    }
                    Uri fileUri = Uri.fromFile(file);
                    if (fileUri != null) return fileUri;
                    }
                }
            }
            return uri;
        } catch (Exception err) {
            return uri;
        }
    }
}
