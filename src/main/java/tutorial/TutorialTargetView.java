package tutorial;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;


/**
 * An overlay that points out one view of a screen until it is tapped.
 */
public class TutorialTargetView extends FrameLayout {
    public final TutorialListener listener;

    public TutorialTargetView(Context context, TutorialListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(view -> listener.onTargetClick(this));
    }

    /**
     * Takes the overlay off the screen and tells the listener.
     */
    public void dismiss(boolean tapped) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener.onTargetDismissed();
    }
}
