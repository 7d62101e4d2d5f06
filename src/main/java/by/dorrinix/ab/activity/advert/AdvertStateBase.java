/*
 * Declares an abstract class with no members or behavior of its own.
 */
package by.dorrinix.ab.activity.advert;

public abstract class AdvertStateBase {
}
