package by.dorrinix.ab.activity.type_review;

import android.text.Editable;
import android.widget.EditText;

import java.util.Comparator;

/**
 * The app's own orderings merged into one comparator; mode picks the rule and owner is what it
 * reads. Mode 3: spans of the review being typed (owner, an EditText) in the order they start
 * in its text; the sort is stable, so spans starting at the same offset keep their order.
 */
public final class SpanStartComparator implements Comparator {
    public final Object owner;
    public final int mode;

    public SpanStartComparator(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 3: {
                Editable text = ((EditText) owner).getText();
                return Integer.compare(text.getSpanStart(first), text.getSpanStart(second));
            }
            default:
                throw new IllegalStateException("SpanStartComparator: mode " + mode + " has no ordering");
        }
    }
}
