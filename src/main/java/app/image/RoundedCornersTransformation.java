/*
 * Bitmap transformation that copies a source image into a new bitmap of the same size and config,
 * keeping only the area inside a rounded rectangle and leaving the corners transparent. The
 * constructor sets all four corner radii to one value and rejects negatives. transform paints the
 * source through a shader, limited to a rounded path. getCacheKey encodes the class name and the
 * four radii, so results made with different radii are cached apart.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import imaging.BitmapTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedCornersTransformation implements BitmapTransformation {

    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    public RoundedCornersTransformation(float cornerRadius) {
        float topLeft = cornerRadius;
        float topRight = cornerRadius;
        float bottomLeft = cornerRadius;
        float bottomRight = cornerRadius;

        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;

        // The check runs after the fields are set, so a negative radius throws before the object
        // reaches the caller; with one shared radius, all four tests pass or fail together.
        if (!(topLeft >= 0.0F && topRight >= 0.0F && bottomLeft >= 0.0F && bottomRight >= 0.0F)) {
            throw new IllegalArgumentException("All radii must be >= 0.");
        }
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        // Flag value 3 combines Paint.ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2), which smooth
        // the curved edges and the bitmap sampling.
        Paint paint = new Paint(3);
        Bitmap.Config config = source.getConfig();
        Intrinsics.checkNotNullExpressionValue(config, "getConfig(...)");
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
        Canvas canvas = new Canvas(output);

        // Clearing to transparent first keeps every pixel outside the path drawn below fully
        // transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);

        // addRoundRect reads x,y radius pairs clockwise from the top-left corner, in the order
        // top-left, top-right, bottom-right, bottom-left, so bottomRight fills slots 4 and 5
        // before bottomLeft.
        float[] radius = new float[8];

        radius[1] = radius[0] = this.topLeft;
        radius[3] = radius[2] = this.topRight;
        radius[5] = radius[4] = this.bottomRight;
        radius[7] = radius[6] = this.bottomLeft;

        Path path = new Path();
        RectF rect = new RectF(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight());

        path.addRoundRect(rect, radius, Path.Direction.CW);

        canvas.drawPath(path, paint);

        return output;
    }

    @Override
    public final String getCacheKey() {
        String name = RoundedCornersTransformation.class.getName();
        // Example: a radius of 8 gives the class name followed by -8.0,8.0,8.0,8.0.
        return name + "-" + this.topLeft + "," + this.topRight + "," + this.bottomLeft + "," + this.bottomRight;
    }
}
