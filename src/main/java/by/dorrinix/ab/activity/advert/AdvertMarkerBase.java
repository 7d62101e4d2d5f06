/*
 * Declares an empty abstract base class with no members of its own.
 */
package by.dorrinix.ab.activity.advert;

public abstract class AdvertMarkerBase {
}
