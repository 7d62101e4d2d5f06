package blurtask;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.compose.ui.node.r_2;

/**
 * Stand-in for the Blurry library's callback (not served here): puts the blurred image into the
 * target view.
 */
public final class BlurCallback {
    public final r_2 composer;
    public final ImageView target;

    public BlurCallback(r_2 composer, ImageView target) {
        this.composer = composer;
        this.target = target;
    }

    public void done(BitmapDrawable drawable) {
        target.setImageDrawable(drawable);
    }
}
