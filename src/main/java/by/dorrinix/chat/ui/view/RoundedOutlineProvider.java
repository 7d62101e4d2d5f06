/*
 * Builds a rounded-rectangle outline from the bounds of the view's background. The bounds are
 * shrunk about their centre by scaleX and scaleY, moved down by offsetY and given the fixed
 * radius. The constructor sets the scales to 1 and the offset to 0, so the outline matches the
 * background bounds.
 */
package by.dorrinix.chat.ui.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * View outline provider with rounded corners, based on the bounds of the view's background.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    // Fields
    public final Rect bounds;
    public final int offsetY;
    public final float radius;
    public final float scaleX;
    public final float scaleY;

    // Constructor
    public RoundedOutlineProvider(float radius) {
        this.radius = radius;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.offsetY = 0;
        // One Rect is reused by every getOutline call, so results are not kept between calls.
        this.bounds = new Rect();
    }

    // Logic

    @Override  // android.view.ViewOutlineProvider
    public void getOutline(View view, Outline outline) {
        Rect rect = this.bounds;
        // With no view or no background, rect keeps the previous call's values, and those are
        // processed again.
        if (view != null) {
            Drawable drawableBackground = view.getBackground();
            if (drawableBackground != null) {
                drawableBackground.copyBounds(rect);
            }
        }
        float scaledWidth = rect.width() * this.scaleX;
        float scaledHeight = rect.height() * this.scaleY;
        // dw and dh are half the removed width and height. For example, width 200 with scaleX 0.9
        // gives scaledWidth 180 and dw 10, so left moves in by 10 and right by 10.
        float dw = (rect.width() - scaledWidth) / ((float) 2);
        float dh = (rect.height() - scaledHeight) / ((float) 2);
        // The int casts truncate the fractional pixels.
        rect.set((int) (((float) rect.left) + dw), (int) (((float) rect.top) + dh), (int) (((float) rect.right) - dw), (int) (((float) rect.bottom) - dh));
        rect.offset(0, this.offsetY);
        if (outline != null) {
            outline.setRoundRect(rect, this.radius);
        }
    }
}
