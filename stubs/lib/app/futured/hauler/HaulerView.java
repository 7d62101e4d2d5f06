package app.futured.hauler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Hauler library's HaulerView (not served by any registry here): the container
 * of a dismissable screen. The app only lays its content out in it and registers no dismiss
 * listener, so it is a plain frame.
 */
public class HaulerView extends FrameLayout {
    public HaulerView(Context context) {
        super(context);
    }

    public HaulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HaulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
