package functional;

/**
 * Receives an untyped Object; implementations must cast what they receive. It is an RxJava consumer
 * too, so it can be handed to a subscription as it is.
 */
public interface Consumer extends io.reactivex.rxjava3.functions.Consumer {
  @Override
  void accept(Object value);
}
