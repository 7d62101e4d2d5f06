/*
 * Declares an empty abstract class with no members.
 */
package by.dorrinix.ab.activity.advert;

public abstract class AdvertBase3 {
}
