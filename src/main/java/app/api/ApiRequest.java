/*
 * Marker interface with no members of its own; it only extends ArraySchemaListener.
 */
package app.api;

import advert.items.ArraySchemaListener;

public interface ApiRequest extends ArraySchemaListener {
}
