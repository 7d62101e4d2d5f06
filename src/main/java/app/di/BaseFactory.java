/*
 * Declares an abstract class in app.di that has no members.
 */
package app.di;

public abstract class BaseFactory {}
