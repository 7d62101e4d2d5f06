/*
 * Narrows RxJava's Predicate to an Object-typed boolean test method.
 */
package functional;

public interface Predicate extends io.reactivex.rxjava3.functions.Predicate<Object> {
  boolean test(Object value);
}
