/*
 * Declares no members, so implementing classes gain nothing beyond the type.
 */
package by.dorrinix.ab.epoxy_holders.review;

public interface ReviewModelMarker {
}
