package drawable;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Stand-in for the vector child finder library's named path (see paint.StarPainter): setting its
 * fill colour tints the drawable it belongs to.
 */
public final class StarLayer {
    private final Drawable drawable;
    private int fillColor;

    public StarLayer(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        DrawableCompat.setTint(drawable, color);
    }
}
