/*
 * Supplies a new Empty each time it is called. The handler passes these through
 * ObservableFromCallable to startWith, so a load stream emits an Empty before its results. The six
 * shared instances differ only in kind, and every kind, including values outside 0–5 through
 * default, produces a new Empty.
 */
package by.dorrinix.ab.activity.create_review.first_step;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class CreateResultCallable implements Callable {
    public static final CreateResultCallable RESULT_0;
    public static final CreateResultCallable RESULT_1;
    public static final CreateResultCallable RESULT_2;
    public static final CreateResultCallable RESULT_3;
    public static final CreateResultCallable RESULT_4;
    public static final CreateResultCallable RESULT_5;
    /**
     * Selects a switch case in call and createResult, but all cases return the same thing.
     */
    public final int kind;

    static {
        RESULT_0 = new CreateResultCallable(0);
        RESULT_1 = new CreateResultCallable(1);
        RESULT_2 = new CreateResultCallable(2);
        RESULT_3 = new CreateResultCallable(3);
        RESULT_4 = new CreateResultCallable(4);
        RESULT_5 = new CreateResultCallable(5);
    }

    public CreateResultCallable(int kind) {
        this.kind = kind;
    }

    /**
     * A new object on each call; no instance is cached.
     */
    public final Empty createResult() {
        switch (this.kind) {
            case 0:
                return new Empty();
            case 1:
                return new Empty();
            case 2:
                return new Empty();
            case 3:
                return new Empty();
            case 4:
                return new Empty();
            default:
                return new Empty();
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return createResult();
            case 1:
                return createResult();
            case 2:
                return createResult();
            case 3:
                return createResult();
            case 4:
                return createResult();
            default:
                return createResult();
        }
    }
}
