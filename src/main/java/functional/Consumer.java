package functional;

/**
 * RxJava's Consumer as the app names it; the value is untyped Object, so implementations must cast
 * what they receive.
 */
public interface Consumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
  void accept(Object value);
}
