package functional;

/**
 * Produces an untyped Object with no input; callers cast the result themselves.
 */
public interface Supplier {
  Object get();
}
