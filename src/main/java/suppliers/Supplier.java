package suppliers;

/**
 * A provider that builds a new object on each get.
 */
public interface Supplier extends dagger.internal.Factory {
}
