package functional;

/**
 * RxJava's Supplier as the app names it; the result is untyped Object.
 */
public interface ValueSupplier extends io.reactivex.rxjava3.functions.Supplier<Object> {
  Object get();
}
