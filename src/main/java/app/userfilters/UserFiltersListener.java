package app.userfilters;

import app.filter.NotificationListener;
import app.filter.PlaceholderListener;

/**
 * The saved-searches screen as the list's rows see it: the notifications header and the empty
 * placeholder both report to it.
 */
public interface UserFiltersListener extends NotificationListener, PlaceholderListener {
}
