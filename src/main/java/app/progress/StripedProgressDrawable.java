/*
 * Draws an animated band of diagonal stripes. Whenever the bounds change it paints one square tile
 * as tall as the bounds, and draw repeats that tile across the width, shifted left by offset. run
 * recomputes offset from the wall clock and reschedules itself about every 16 ms, so the stripes
 * cycle once per second. start posts the first run and stop cancels the pending one.
 */
package app.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import by.dorrinix.advert.R;

import app.compat.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class StripedProgressDrawable extends Drawable implements Animatable, Runnable {

    public final Paint fillPaint;

    public final Paint stripePaint;

    /**
     * Square tile rebuilt in onBoundsChange. It is null while the height is zero or negative, and
     * draw then paints nothing.
     */
    public Bitmap pattern;
    public int offset;
    public boolean running;

    public StripedProgressDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Paint p1 = new Paint();
        p1.setColor(ContextCompat.getColor2(context, R.color.background_button_green_progress));
        this.fillPaint = p1;

        Paint p2 = new Paint();
        p2.setColor(ContextCompat.getColor2(context, R.color.background_button_green_progress_stripe));
        this.stripePaint = p2;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        Bitmap pattern = this.pattern;
        if (pattern != null) {
            Rect bounds = getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");

            // Tiles are placed at y 0, one tile width apart. Drawing starts left of zero, so the
            // first tile is partly cut off.
            for (int i = -this.offset; i < bounds.right; i += pattern.getWidth()) {
                canvas.drawBitmap(pattern, (float)i, 0.0f, null);
            }
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        super.onBoundsChange(bounds);

        int size = bounds.height();
        if (size <= 0) {
            this.pattern = null;
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");

        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0f, 0f, (float)size, (float)size, this.fillPaint);

        // The stripe is a parallelogram from the top middle to the top right corner, down to the
        // bottom middle and the bottom left, so it slants across one tile.
        Path path = new Path();
        float half = size / 2.0f;
        path.moveTo(half, 0f);
        path.lineTo((float)size, 0f);
        path.lineTo(half, (float)size);
        path.lineTo(0f, (float)size);
        canvas.drawPath(path, this.stripePaint);

        this.pattern = bitmap;
    }

    @Override
    public final void run() {
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");

        long now = System.currentTimeMillis();
        long remainder = now % 1000;
        double progress = remainder / 1000.0f;
        // Example: with a height of 40 at 250 ms into the second, 0.25 * 40 = 10 gives offset 30.
        // Offset falls from 40 toward 0 each second, which moves the tiles to the right.
        double fractionalOffset = progress * bounds.height();

        this.offset = (int)((double)bounds.height() - fractionalOffset);

        // Reschedules whether or not running is set; stop removes the pending call.
        scheduleSelf(this, SystemClock.uptimeMillis() + 16L);
        invalidateSelf();
    }

    @Override
    public final void setAlpha(int alpha) {
        // draw uses no paint, so these settings reach the screen only through the tile painted
        // with them in onBoundsChange.
        this.fillPaint.setAlpha(alpha);
        this.stripePaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.stripePaint.setColorFilter(colorFilter);
    }

    @Override
    public final void start() {
        // The guard keeps a second pending run from being scheduled once the animation has
        // started.
        if (!this.running) {
            this.running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + 16L);
            invalidateSelf();
        }
    }

    @Override
    public final void stop() {
        if (this.running) {
            this.running = false;
            unscheduleSelf(this);
        }
    }
}
