package by.dorrinix.ab.activity.advert;

/**
 * Declares no members; subclasses share only this type.
 */
public abstract class AdvertBase {}
