/*
 * Declares an empty interface with no members, so implementing it adds no methods.
 */
package by.dorrinix.ab.epoxy_holders.advert;

public interface AdvertMarker {}
