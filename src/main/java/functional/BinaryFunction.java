package functional;

/**
 * Both arguments and the result are untyped Object, so implementations must cast.
 */
public interface BinaryFunction {
  Object apply(Object first, Object second);
}
