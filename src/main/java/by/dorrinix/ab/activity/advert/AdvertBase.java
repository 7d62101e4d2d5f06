package by.dorrinix.ab.activity.advert;

/**
 * Declares no members; subclasses share only this type.
 * Empty abstract type with no members.
 */
public abstract class AdvertBase {
}
