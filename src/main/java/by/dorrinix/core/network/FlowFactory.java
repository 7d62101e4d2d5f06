package by.dorrinix.core.network;

import function.Initializer;

import kotlinx.coroutines.flow.v0_2;
import kotlinx.coroutines.flow.Flow;

public final class FlowFactory {
    public static final FlowFactory instance = new FlowFactory();

    /**
     * Wraps collector and action in a HandleErrorsCollector; the third argument is always null.
     */
    public static v0_2 fromAction(Initializer action, Flow collector) {
        return new v0_2(new HandleErrorsCollector(collector, action, null));
    }
}
