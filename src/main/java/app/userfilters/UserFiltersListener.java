package app.userfilters;

import app.filter2.NotificationListener;
import app.filter2.PlaceholderListener;

/**
 * The saved-searches screen as the list's rows see it: the notifications header and the empty
 * placeholder both report to it.
 */
public interface UserFiltersListener extends NotificationListener, PlaceholderListener {
}
