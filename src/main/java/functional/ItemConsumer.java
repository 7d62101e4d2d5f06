package functional;

/**
 * RxJava's Consumer as the app names it; the item is untyped Object, so implementations must cast
 * what they receive.
 */
public interface ItemConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
  void accept(Object item);
}
