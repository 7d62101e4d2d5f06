package app.bridge;

import androidx.compose.runtime.internal.e_2;

import ui.ViewFadeRunnable;

public abstract class AbstractEventSink implements ApproveRulesListener {
    static {
        // Read only to force initialization of e_2
        int marker = e_2.a;
    }

    /**
     * Subclasses receive view events and plain string messages through these two callbacks.
     */
    public abstract void handleEvent(ViewFadeRunnable event);

    public abstract void handleMessage(String message);
}
