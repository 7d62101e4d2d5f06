package functional;

/**
 * RxJava's Consumer as the app names it, typed by the value it receives.
 */
public interface ValueConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
  void accept(T value);
}
