package app.util;

/**
 * A supplier of one value (Guava's Supplier, written out here; Guava is not a dependency).
 */
public interface ObjectSupplier {
    Object get();
}
