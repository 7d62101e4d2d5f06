/*
 * Draws a filled circle with one uppercased letter centred on it, its colour picked from a numeric
 * key. Text size tracks 60% of the bounds height and is refreshed in onBoundsChange. Alpha and
 * colour filter go to both paints.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class LetterAvatarDrawable extends Drawable {
    public final int backgroundColor;
    public final Paint circlePaint;
    public char letter;
    public final Paint textPaint;

    public LetterAvatarDrawable(long j, char c) {
        char upperCase;
        this.letter = c;
        upperCase = Character.toUpperCase(c);
        this.letter = upperCase;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // Bounds are still empty during construction, so this size is 0 until onBoundsChange sets
        // the real one.
        paint.setTextSize(((float) getBounds().height()) * 0.6f);
        this.textPaint = paint;
        this.backgroundColor = pickColor(j).getColor();
        Paint paint2 = new Paint();
        paint2.setColor(pickColor(j).getColor());
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        this.circlePaint = paint2;
    }

    public static AvatarColor pickColor(long j) {
        // Maps non-negative keys into 1..5; for example 7 gives 7 % 5 + 1 = 3, which is RED. A
        // negative key such as -2 gives -1 and falls through to GRAY.
        long j2 = j % 5 + 1;
        return j2 == 1L ? AvatarColor.GRAY
                : j2 == 2L ? AvatarColor.BLUE : j2 == 3L ? AvatarColor.RED : j2 == 4L ? AvatarColor.GREEN : j2 == 5L ? AvatarColor.YELLOW : AvatarColor.GRAY;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float centerX = (float) getBounds().centerX();
        float centerY = (float) getBounds().centerY();
        int width = getBounds().width();
        // The radius is half the width, so a non-square bounds box gets a circle sized by width
        // alone.
        canvas.drawCircle(centerX, centerY, width / 2, this.circlePaint);
        float measureText = this.textPaint.measureText(String.valueOf(this.letter));
        float f = this.textPaint.getFontMetrics().ascent;
        // Centres the letter horizontally by stepping left half its width. Ascent is negative, so
        // subtracting 0.4 times it moves the baseline down; an ascent of -30 puts the baseline 12
        // px below centre.
        canvas.drawText(String.valueOf(this.letter), ((float) getBounds().centerX()) - (0.5f * measureText), ((float) getBounds().centerY()) - (0.4f * f), this.textPaint);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT; the area outside the circle stays transparent.
        return -3;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        super.onBoundsChange(rect);
        this.textPaint.setTextSize(((float) getBounds().height()) * 0.6f);
    }

    @Override
    public void setAlpha(int i) {
        this.textPaint.setAlpha(i);
        this.circlePaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.textPaint.setColorFilter(colorFilter);
        this.circlePaint.setColorFilter(colorFilter);
    }
}
