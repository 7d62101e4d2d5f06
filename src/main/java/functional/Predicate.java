package functional;

/**
 * Tests an untyped Object; implementations must check or cast it before use.
 */
public interface Predicate {
  boolean test(Object value);
}
