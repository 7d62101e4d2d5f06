/*
 * Moves the content one to one with a vertical drag read from the view's own touches, unlike the
 * Hauler library, which works from the nested scrolls of a scrolling child and drags the content
 * with elasticity.
 */
package app.futured.hauler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the Hauler library's HaulerView (not served by any registry here): the container
 * of a dismissable screen. Its content follows a vertical drag; let go past a quarter of the
 * height, the screen's dismiss listener is told the direction, else the content springs back.
 */
public class HaulerView extends FrameLayout {
    /** Told that the user dragged the screen away. */
    public interface OnDragDismissedListener {
        void onDismissed(DragDirection dragDirection);
    }

    private OnDragDismissedListener onDragDismissedListener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean dragEnabled = true;

    public HaulerView(Context context) {
        this(context, null);
    }

    public HaulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HaulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragDismissedListener(OnDragDismissedListener listener) {
        onDragDismissedListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!dragEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getRawY() - downY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveContent(dy);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (onDragDismissedListener != null && Math.abs(dy) > getHeight() / 4f) {
                    onDragDismissedListener.onDismissed(dy > 0 ? DragDirection.DOWN : DragDirection.UP);
                } else {
                    moveContent(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                moveContent(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveContent(float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(dy);
        }
    }
}
