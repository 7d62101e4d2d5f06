/*
 * Narrows RxJava's Function to an Object-typed single-argument apply.
 */
package functional;

public interface UnaryFunction extends io.reactivex.rxjava3.functions.Function<Object, Object> {
  Object apply(Object value);
}
