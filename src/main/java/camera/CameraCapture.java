package camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import util.RxUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

// import provider.PathStrategy;
import app.util.LayoutConfig;
import app.util.UuidGenerator;

/**
 * imageFile is static, so every instance and call shares one pending photo file.
 */
public final class CameraCapture extends ResultLauncherBase {
    public static File imageFile;

    public CameraCapture(androidx.activity.result.ActivityResultCaller caller, ResultCallback listener) {
        super(caller, listener);
    }

    /**
     * Must run before getImageUri or createCaptureIntent; each call replaces imageFile, so only
     * the latest file gets a URI.
     */
    public static void createTempImageFile(Context context) {
        int i = android.os.Build.VERSION.SDK_INT;
        File file;
        try {
            File file2 = context.getExternalCacheDir();
            String fileUUID = UuidGenerator.generateUuid();
            // A random UUID prefix plus ".jpg" in the external cache directory keeps file names
            // distinct across captures.
            File file3 = File.createTempFile(fileUUID, ".jpg", file2);
            file3.mkdirs();
            file = file3;
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers must expect a RuntimeException
            // instead.
            throw new RuntimeException(e);
        }
        imageFile = file;
    }

    public static Uri getImageUri(Context context, String str) {
        int i = android.os.Build.VERSION.SDK_INT;
        File file = imageFile;
        Intrinsics.checkNotNull(file);
        /* Left out: FileProvider.getUriForFile inlined with its private PathStrategy (a library internal); the public call after this block does the same
        PathStrategy pathStrategy = FileProvider.b(context, str);
        try {
            String fileCanonicalPath = file.getCanonicalPath();
            // Pick the configured root with the longest path that contains the file
            Iterator roots = pathStrategy.roots.entrySet().iterator();
            Map.Entry entry = null;
            while (roots.hasNext()) {
                Map.Entry entry2 = (Map.Entry) roots.next();
                String rootPath = ((File) entry2.getValue()).getPath();
                // Longest prefix wins: with roots /a and /a/b, the file /a/b/c.jpg maps to /a/b.
                if (fileCanonicalPath.startsWith(rootPath) && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                    entry = entry2;
                }
            }
            if (entry == null) {
                throw new IllegalArgumentException(RxUtils.concat("Failed to find configured root that contains ", fileCanonicalPath));
            }
            String rootPath = ((File) entry.getValue()).getPath();
            // The separator is skipped only when the root lacks a trailing slash, so root /a/b or
            // /a/b/ both give c.jpg.
            String lastPathSegment = rootPath.endsWith("/") ? fileCanonicalPath.substring(rootPath.length()) : fileCanonicalPath.substring(rootPath.length() + 1);
            String rootKey = Uri.encode((String) entry.getKey());
            // The key is fully encoded while the path keeps its slashes, so a space becomes %20
            // but sub-folders stay intact.
            String pathResourceName = Uri.encode(lastPathSegment, "/");
            String pathResource = rootKey + "/" + pathResourceName;
            Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.authority).encodedPath(pathResource).build();
            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
            return uri;
        } catch (IOException ex) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        */
        return FileProvider.getUriForFile(context, str, file);
    }

    public static Intent createCaptureIntent(Context context, String str) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String packageName;
        Uri imageUri = getImageUri(context, str);
        // Let every camera app that can handle the intent read and write the output file
        Iterator resolvedPackages = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
        while (resolvedPackages.hasNext()) {
            packageName = ((ResolveInfo) resolvedPackages.next()).activityInfo.packageName;
            context.grantUriPermission(packageName, imageUri, 3);
        }
        // The URI is built again here; it matches the granted one only while imageFile is
        // unchanged between the two calls.
        intent.putExtra("output", getImageUri(context, str));
        return intent;
    }
}
