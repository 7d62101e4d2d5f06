package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/**
 * AndroidX ViewCompat under its minified name: a thin hand-on to the real class, with the short
 * member names its callers use.
 */
public final class z0_2 {

    /** The animator map that ViewCompat keeps per view; callers only read it. */
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();

    private z0_2() {
    }

    /** animate */
    public static ViewPropertyAnimatorCompat a(View view) {
        return ViewCompat.animate(view);
    }
}
