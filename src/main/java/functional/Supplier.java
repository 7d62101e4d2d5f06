/*
 * Narrows RxJava's Supplier to a no-argument get returning Object.
 */
package functional;

public interface Supplier extends io.reactivex.rxjava3.functions.Supplier<Object> {
  Object get();
}
