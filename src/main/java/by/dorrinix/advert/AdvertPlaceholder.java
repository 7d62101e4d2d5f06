/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package by.dorrinix.advert;

public final class AdvertPlaceholder {
}
