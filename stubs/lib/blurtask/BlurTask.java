package blurtask;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import blur.BlurOptions;
import imaging.ImageUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Blurry library's background blur (not served here): blurs the bitmap off the
 * main thread and hands the result to the callback on the main thread.
 */
public final class BlurTask {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Context context;
    public final Resources resources;
    public final Bitmap bitmap;
    public final BlurOptions options;
    public final BlurCallback callback;

    public BlurTask(Context context, Bitmap bitmap, BlurOptions options, BlurCallback callback) {
        this.context = context;
        this.resources = context.getResources();
        this.bitmap = bitmap;
        this.options = options;
        this.callback = callback;
    }

    public void execute() {
        Bitmap blurred = ImageUtils.blur(context, bitmap, options);
        BitmapDrawable drawable = new BitmapDrawable(resources, blurred);
        new Handler(Looper.getMainLooper()).post(() -> callback.done(drawable));
    }
}
