/*
 * Two shared Callables that return a new Empty on every call. The kind field selects a switch
 * branch, but both branches build the same result.
 */
package by.dorrinix.ab.activity.reviews_filter;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkStateFactory implements Callable {

  public final static NetworkStateFactory LOADING =
      new NetworkStateFactory(0);
  public final static NetworkStateFactory LOADING_ALT =
      new NetworkStateFactory(1);

  public final int kind;

  public NetworkStateFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public Object call() {
    switch(this.kind) {
      case 0:
        return new Empty();
      default:
        return new Empty();
    }
  }

}
