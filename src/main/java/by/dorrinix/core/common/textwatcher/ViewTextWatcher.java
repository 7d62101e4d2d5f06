/*
 * Watcher whose only custom callback is an ErrorClearer for the view, run after each edit; mask 6
 * defaults the other two.
 */
package by.dorrinix.core.common.textwatcher;

import android.view.View;

public final class ViewTextWatcher extends CallbackTextWatcher {
    public ViewTextWatcher(View view) {
        super(new ErrorClearer(view), null, 6);
    }
}
