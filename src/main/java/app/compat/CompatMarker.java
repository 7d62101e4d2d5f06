/*
 * Marker interface with no members of its own; it only extends AdvertSellerFieldFiveSupplier.
 */
package app.compat;

import advertlist.AdvertSellerFieldFiveSupplier;

public interface CompatMarker extends AdvertSellerFieldFiveSupplier {
}
