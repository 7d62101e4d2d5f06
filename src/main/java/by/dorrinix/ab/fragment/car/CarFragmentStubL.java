/*
 * Declares an empty abstract class that has no members of its own.
 */
package by.dorrinix.ab.fragment.car;

public abstract class CarFragmentStubL {}
