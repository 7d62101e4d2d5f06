package functional;

/**
 * The argument and result are untyped Object, so implementations must cast what they receive.
 */
public interface UnaryFunction {
  Object apply(Object value);
}
