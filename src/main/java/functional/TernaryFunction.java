package functional;

/**
 * All three arguments and the result are untyped Object, so implementations must cast.
 */
public interface TernaryFunction {
  Object apply(Object first, Object second, Object third);
}
