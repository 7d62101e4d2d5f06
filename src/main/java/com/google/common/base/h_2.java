package com.google.common.base;

/**
 * A supplier of one value (Guava's Supplier under its minified name; Guava is not a dependency).
 */
public interface h_2 {
    Object get();
}
