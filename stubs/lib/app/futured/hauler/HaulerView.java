package app.futured.hauler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Hauler library's HaulerView (not served by any registry here): the container
 * of a dismissable screen. A plain frame: it holds the dismiss listener the screens register,
 * and no drag gesture fires it (the screens close on back the same way).
 */
public class HaulerView extends FrameLayout {
    /** Called when the container has been dragged away. */
    public interface OnDragDismissedListener {
        void onDragDismissed();
    }

    private OnDragDismissedListener onDragDismissedListener;

    public HaulerView(Context context) {
        super(context);
    }

    public HaulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HaulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDragDismissedListener(OnDragDismissedListener listener) {
        onDragDismissedListener = listener;
    }
}
