/*
 * Marker interface with no members of its own; it only extends BooleanListener.
 */
package app.api;

import advert.items.BooleanListener;

public interface ApiResponse extends BooleanListener {
}
