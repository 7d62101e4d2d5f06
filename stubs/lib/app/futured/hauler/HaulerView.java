package app.futured.hauler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Hauler library's HaulerView (not served by any registry here): the container
 * of a dismissable screen. The app lays its content out in it and registers a dismiss listener;
 * the stand-in has no drag gesture, so it is a plain frame that keeps the listener.
 */
public class HaulerView extends FrameLayout {
    /** Told when the user dragged the screen away. */
    public interface OnDragDismissedListener {
        void onDismissed(DragDirection dragDirection);
    }

    public enum DragDirection { UP, DOWN }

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
