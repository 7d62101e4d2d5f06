package drawable;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vector child finder library's drawable (see paint.StarPainter): the loaded
 * drawable and its parts by name (state.renderer.targets). Only vector paths have names; the app's
 * star images are bitmaps, so the map stays empty and a lookup by name finds nothing.
 */
public final class StarWrapper {
    public final Drawable drawable;
    public final State state = new State();

    public StarWrapper(Drawable drawable) {
        this.drawable = drawable;
    }

    public static final class State {
        public final Renderer renderer = new Renderer();
    }

    public static final class Renderer {
        public final Map<String, Object> targets = new HashMap<>();
    }
}
