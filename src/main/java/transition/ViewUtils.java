/*
 * Picks a platform-specific ViewUtilsImpl once, when the class loads, by SDK level: API 29 and up,
 * 23 to 28, or the base implementation below 23. setLeftTopRightBottom forwards to that choice,
 * and TRANSLATION_ALPHA is a shared indexed property for Float values named "translationAlpha".
 */
package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import properties.IndexedProperty;

public abstract class ViewUtils {

    public static ViewUtilsImpl implementation;

    public static final IndexedProperty TRANSLATION_ALPHA;

    static {
        int version = Build.VERSION.SDK_INT;
        if (version >= 29) {
            implementation = new ViewUtilsApi29();
        } else if (version >= 23) {
            implementation = new ViewUtilsApi23();
        } else {
            implementation = new ViewUtilsImpl();
        }

        TRANSLATION_ALPHA = new IndexedProperty(6, Float.class, "translationAlpha");
        new IndexedProperty(7, Rect.class, "clipBounds");
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        implementation.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
