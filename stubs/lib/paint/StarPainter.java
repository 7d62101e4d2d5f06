package paint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import drawable.StarWrapper;

/**
 * Stand-in for the vector child finder library, which no registry serves here: loads a drawable
 * resource into the image view and keeps it, with its named parts, for recolouring (RatingView).
 */
public final class StarPainter {
    private final StarWrapper drawable;

    public StarPainter(Context context, int resId, ImageView imageView) {
        Drawable loaded = ContextCompat.getDrawable(context, resId);
        Drawable own = loaded != null ? loaded.mutate() : null;
        this.drawable = new StarWrapper(own);
        imageView.setImageDrawable(own);
    }

    public StarWrapper getDrawable() {
        return drawable;
    }
}
