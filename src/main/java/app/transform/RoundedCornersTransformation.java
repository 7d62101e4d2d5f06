/*
 * A Glide bitmap transformation that draws the source into a bitmap of the same size, keeping only
 * a rounded rectangle with the given x and y corner radii. The radii also decide its identity:
 * equals, hashCode and updateDiskCacheKey all derive from them, so Glide can treat two instances
 * with the same radii as the same transformation when caching.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the image with one x and one y radius.
 */
public final class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "app.transform.RoundedCornersTransformation";

    public final float radiusX;
    public final float radiusY;

    public RoundedCornersTransformation(float radiusX, float radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Sized from the source, not from outWidth and outHeight, so the result keeps the source's
        // dimensions.
        Bitmap output = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        // Lets the areas left outside the rounded rectangle count as transparent.
        output.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(0f, 0f, output.getWidth(), output.getHeight()), radiusX, radiusY, paint);
        // Detaches the canvas from the output bitmap before it is returned.
        canvas.setBitmap(null);
        return output;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) other).radiusX == radiusX
                && ((RoundedCornersTransformation) other).radiusY == radiusY;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radiusX) * 17 + Float.floatToIntBits(radiusY);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radii 8 and 4 the bytes are those of the ID followed by "8.0,4.0", so different
        // radii give different disk cache keys.
        messageDigest.update((ID + radiusX + "," + radiusY).getBytes(StandardCharsets.UTF_8));
    }
}
