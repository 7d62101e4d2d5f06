/*
 * Supplies a rounded-rectangle outline from the view's background bounds, shrunk about the centre
 * by width and height scales and shifted vertically. This constructor fixes both scales at 1.0 and
 * the offset at 0, so the outline equals the background bounds with the given corner radius.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final Rect bounds;
    public final float heightScale;
    public final float radius;
    public final float widthScale;
    public final int verticalOffset;

    public RoundedOutlineProvider(float f) {
        this.radius = f;
        this.widthScale = 1.0f;
        this.heightScale = 1.0f;
        this.verticalOffset = 0;
        this.bounds = new Rect();
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Drawable background;
        Rect rect = this.bounds;
        // The Rect is reused across calls, so without a view or background it keeps whatever it
        // last held.
        if (view != null && (background = view.getBackground()) != null) {
            background.copyBounds(rect);
        }
        float width = rect.width() * this.widthScale;
        float height = rect.height() * this.heightScale;
        // The inset on each side is half the size reduction; a width of 100 at scale 1.0 stays
        // 100, giving an inset of 0.
        float width2 = (rect.width() - width) / ((float) 2);
        float height2 = (rect.height() - height) / ((float) 2);
        int i = rect.left;
        int i2 = rect.top;
        rect.set((int) (((float) i) + width2), (int) (((float) i2) + height2), (int) (((float) rect.right) - width2), (int) (((float) rect.bottom) - height2));
        rect.offset(0, this.verticalOffset);
        if (outline != null) {
            outline.setRoundRect(rect, this.radius);
        }
    }
}
