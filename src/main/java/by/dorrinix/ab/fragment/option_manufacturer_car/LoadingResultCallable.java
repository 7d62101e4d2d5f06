/*
 * Supplies an Empty result, which OptionsResultConsumer kind 0 turns into a loading state.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class LoadingResultCallable implements Callable {

    public static final LoadingResultCallable primary = new LoadingResultCallable(0);
    public static final LoadingResultCallable secondary = new LoadingResultCallable(1);
    public final int kind;

    public LoadingResultCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Kind 0 goes to the primary factory and any other value to the secondary one. Both return
        // a new Empty, so the choice does not change the result.
        switch (kind) {
            case 0: return createPrimaryResult();
            default: return createSecondaryResult();
        }
    }

    private Empty createPrimaryResult() {
        return new Empty();
    }

    private Empty createSecondaryResult() {
        return new Empty();
    }
}
