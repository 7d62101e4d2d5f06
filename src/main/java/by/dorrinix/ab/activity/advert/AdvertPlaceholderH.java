/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package by.dorrinix.ab.activity.advert;

public abstract class AdvertPlaceholderH {
}
