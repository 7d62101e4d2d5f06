/*
 * Narrows RxJava's Function3 to an Object-typed three-argument apply.
 */
package functional;

public interface TernaryFunction extends io.reactivex.rxjava3.functions.Function3<Object, Object, Object, Object> {
  Object apply(Object first, Object second, Object third);
}
