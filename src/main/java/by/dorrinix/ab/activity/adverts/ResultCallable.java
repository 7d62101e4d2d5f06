/*
 * Supplies the first Empty result that streams emit through startWith before their Success or
 * Failure, which several callbacks use to show progress. Each of the 11 constants returns a new
 * Empty on every call. The index only selects which switch branch builds it.
 */
package by.dorrinix.ab.activity.adverts;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {

    /**
     * The constants are declared out of numeric order, but the static block gives each one the
     * index its name carries.
     */
    public static final ResultCallable CALLABLE_0;
    public static final ResultCallable CALLABLE_1;
    public static final ResultCallable CALLABLE_10;
    public static final ResultCallable CALLABLE_2;
    public static final ResultCallable CALLABLE_3;
    public static final ResultCallable CALLABLE_4;
    public static final ResultCallable CALLABLE_5;
    public static final ResultCallable CALLABLE_6;
    public static final ResultCallable CALLABLE_7;
    public static final ResultCallable CALLABLE_8;
    public static final ResultCallable CALLABLE_9;

    public final int index;

    static {
        CALLABLE_0 = new ResultCallable(0);
        CALLABLE_1 = new ResultCallable(1);
        CALLABLE_2 = new ResultCallable(2);
        CALLABLE_3 = new ResultCallable(3);
        CALLABLE_4 = new ResultCallable(4);
        CALLABLE_5 = new ResultCallable(5);
        CALLABLE_6 = new ResultCallable(6);
        CALLABLE_7 = new ResultCallable(7);
        CALLABLE_8 = new ResultCallable(8);
        CALLABLE_9 = new ResultCallable(9);
        CALLABLE_10 = new ResultCallable(10);

    }

    public ResultCallable(int i) {
        index = i;
    }

    /**
     * Index 6 builds its Empty directly, and the others, including 10 through the default branch,
     * go through createResult. The result is the same either way.
     */
    @Override public final Object call() {
        int i = index;
        switch (i) {
          default:
            return createResult();
          case 9:
            return createResult();
          case 8:
            return createResult();
          case 7:
            return createResult();
          case 6:
            return new Empty();
          case 5:
            return createResult();
          case 4:
            return createResult();
          case 3:
            return createResult();
          case 2:
            return createResult();
          case 1:
            return createResult();
          case 0:
            return createResult();
        }
    }

    /**
     * Returns a fresh Empty on each call, so subscriptions never share an instance. Index 6 would
     * only reach the default case here if this method were called directly.
     */
    public final Empty createResult() {
        switch (index) {
          default:
            return new Empty();
          case 9:
            return new Empty();
          case 8:
            return new Empty();
          case 7:
            return new Empty();
          case 5:
            return new Empty();
          case 4:
            return new Empty();
          case 3:
            return new Empty();
          case 2:
            return new Empty();
          case 1:
            return new Empty();
          case 0:
            return new Empty();
        }
    }

}
