package functional;

/**
 * RxJava's Action as the app names it, for a task run once.
 */
public interface Task extends io.reactivex.rxjava3.functions.Action {
  void run();
}
