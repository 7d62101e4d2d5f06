package androidx.compose.ui.node;

import android.content.Context;
import android.graphics.Bitmap;

import blur.BlurOptions;

/**
 * Stand-in for the Blurry library's image composer (not served here): the source bitmap (d), the
 * blur settings (c) and whether to blur in the background (b).
 */
public final class r_2 {
    public final Context a;
    public final boolean b;
    public final BlurOptions c;
    public final Object d;

    public r_2(Context context, Bitmap bitmap, BlurOptions options, boolean async) {
        this.a = context;
        this.d = bitmap;
        this.c = options;
        this.b = async;
    }
}
