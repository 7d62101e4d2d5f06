package listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Layout-pass listener of the dismissable sheets (kind 4: the comment-at-moderation sheet, kind 9:
 * the rating details sheet): on every pass it caps the sheet, the root view of the activity's
 * content, at 90% of the screen height.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final int kind;

    public GlobalLayoutListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View sheet = content.getChildAt(0);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int maxHeight = screenHeight - screenHeight / 10;
        if (sheet.getHeight() >= maxHeight) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            if (params.height != maxHeight) {
                params.height = maxHeight;
                sheet.setLayoutParams(params);
            }
        }
    }
}
