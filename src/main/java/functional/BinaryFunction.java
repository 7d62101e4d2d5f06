/*
 * Narrows RxJava's BiFunction to an Object-typed two-argument apply.
 */
package functional;

public interface BinaryFunction extends io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
  Object apply(Object first, Object second);
}
