package by.dorrinix.payment.feature.base;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine BaseViewModel.checkSubscription launches while the realtime client is not
 * connected: it runs the view model's StatusFlowSubscriber, which registers the subscriber with
 * the user's flow so the channels are subscribed once the client connects.
 */
public final class DeferredSubscription implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final BaseViewModel viewModel;

    public DeferredSubscription(BaseViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new StatusFlowSubscriber(viewModel).invoke(scope, continuation);
    }
}
