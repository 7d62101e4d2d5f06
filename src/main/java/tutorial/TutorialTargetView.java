package tutorial;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.slf4j.helpers.f_2;

/**
 * An overlay that points out one view of a screen until it is tapped.
 */
public class TutorialTargetView extends FrameLayout {
    public final f_2 listener;

    public TutorialTargetView(Context context, f_2 listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(view -> listener.g(this));
    }

    /**
     * Takes the overlay off the screen and tells the listener.
     */
    public void dismiss(boolean tapped) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener.h();
    }
}
