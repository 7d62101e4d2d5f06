/*
 * Builds a cold flow whose body is a HandleErrorsCollector wrapping the given action and
 * collector, so every collection runs the action anew.
 */
package by.dorrinix.core.network;

import function.Initializer;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class FlowFactory {
    public static final FlowFactory instance = new FlowFactory();

    public static Flow fromAction(Initializer action, Flow collector) {
        return FlowKt.flow(new HandleErrorsCollector(collector, action, null));
    }
}
