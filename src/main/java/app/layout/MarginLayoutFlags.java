/*
 * Margin layout params with two extra flags, leading and trailing, both false until set.
 */
package app.layout;

import android.view.ViewGroup;

public final class MarginLayoutFlags extends ViewGroup.MarginLayoutParams {
    public boolean leading;
    public boolean trailing;

    public MarginLayoutFlags(int i, int i2) {
        super(i, i2);
    }
}
