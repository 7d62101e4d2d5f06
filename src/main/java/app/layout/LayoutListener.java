package app.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The first global layout of a dismissable screen (mode 5: FindVinActivity): the listener takes
 * itself off the content's tree observer and slides the content up into place from below.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final int mode;

    public LayoutListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onGlobalLayout() {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (mode == 5) {
            content.setTranslationY(content.getHeight());
            content.animate().translationY(0f).start();
        }
    }
}
