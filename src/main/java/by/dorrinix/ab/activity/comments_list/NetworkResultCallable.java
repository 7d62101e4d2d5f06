/*
 * Supplies a new Empty each time it is called. The kind picks a switch branch, but every branch of
 * both create and call builds a fresh Empty, so the three shared instances behave the same.
 */
package by.dorrinix.ab.activity.comments_list;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

/** The `Callable` that supplies a new {@link Empty} result. */
public final class NetworkResultCallable implements Callable {
  public static final NetworkResultCallable PRIMARY = new NetworkResultCallable(0);
  public static final NetworkResultCallable SECONDARY = new NetworkResultCallable(1);
  public static final NetworkResultCallable TERTIARY = new NetworkResultCallable(2);
  public final int kind;

  public final Empty create() {
    switch (kind) {
      case 0:
        return new Empty();
      case 1:
        return new Empty();
      default:
        return new Empty();
    }
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return create();
      case 1:
        return create();
      default:
        return create();
    }
  }

  /**
   * Any int is accepted, and kinds other than 0 and 1 take the default branch.
   */
  public NetworkResultCallable(int kind) {
    this.kind = kind;
  }
}
