package functional;

/**
 * RxJava's Action as the app names it.
 */
public interface Action extends io.reactivex.rxjava3.functions.Action {
  void run();
}
