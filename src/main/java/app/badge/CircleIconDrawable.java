/*
 * Draws a filled circle in an AuthSource's colour with that source's vector icon centred on it.
 * The constructor builds the paint and renders the icon once into a bitmap at the icon's intrinsic
 * size. After that, draw only paints the circle and copies the cached bitmap. Alpha and colour
 * filter apply to the circle paint only.
 */
package app.badge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import social.AuthSource;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class CircleIconDrawable extends Drawable {
    public final Paint fillPaint;
    public final Bitmap iconBitmap;

    public CircleIconDrawable(Context context, AuthSource authSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, authSource.getColorRes()));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.fillPaint = paint;
        VectorDrawableCompat icon = VectorDrawableCompat.create(context.getResources(), authSource.getIconRes(), null);
        // The bitmap takes the icon's intrinsic size, so the icon is drawn unscaled and does not
        // follow the drawable's bounds.
        Bitmap createBitmap = Bitmap.createBitmap(icon != null ? icon.getIntrinsicWidth() : 0, icon != null ? icon.getIntrinsicHeight() : 0, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        if (icon != null) {
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        }
        if (icon != null) {
            icon.draw(canvas);
        }
        this.iconBitmap = createBitmap;
    }

    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The radius is half the bounds width, so bounds 48 px wide give radius 24. Height is
        // ignored, so in non-square bounds the circle is sized by width alone.
        canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), getBounds().width() / 2, this.fillPaint);
        float centerX = (float) getBounds().centerX();
        Bitmap bitmap = this.iconBitmap;
        int saveCount = canvas.save();
        // Moves the origin so the bitmap's centre lands on the bounds' centre. For example, a 24
        // px icon with centre (30,30) gets its origin at (18,18). Save and restore keep this
        // translation from leaking into the caller's canvas.
        canvas.translate(centerX - ((float) (bitmap.getWidth() / 2)), ((float) getBounds().centerY()) - ((float) (bitmap.getHeight() / 2)));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        canvas.restoreToCount(saveCount);
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the area outside the circle is left transparent.
        return -3;
    }

    public final void setAlpha(int i) {
        // The icon bitmap is drawn with a null paint, so alpha affects only the circle.
        this.fillPaint.setAlpha(i);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
    }
}
