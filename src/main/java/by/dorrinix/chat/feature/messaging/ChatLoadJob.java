/*
 * Starts or restarts the load for one chat on behalf of the presenter. Any earlier subscription
 * stored under the same chat id in the presenter's pendingMessagesMap is disposed first. An
 * access-token Single is then chained through a RequestStepFunction, run on the io scheduler and
 * observed on the main thread. Each value is wrapped as a success Result and any error as a
 * failure Result, with an Empty item sent first. Everything goes to a DispatchingConsumer, and the
 * new observer is put back into the map so the next run can cancel it.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.ab.activity.adverts.DispatchingConsumer;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import rx.RxErrorTransformer;
import app.scheduler.SchedulerProvider;
import app.reviews.RequestStepFunction;

public final class ChatLoadJob implements Runnable {

    public ChatLoadJob(DirectChatPresenter directChatPresenter, MessageResponse messageResponse, String str) {
        this.presenter = directChatPresenter;
        this.message = messageResponse;
        this.chatId = str;
    }

    @Override
    public final void run() {
        final DirectChatPresenter presenter = this.presenter;
        final String chatId = this.chatId;

        // A load already running for this chat is cancelled before a new one starts.
        if (presenter.pendingMessagesMap.containsKey(chatId)) {
            // The map holds Disposables keyed by chat id, and a null value stored under the key is
            // skipped.
            Disposable previous = (Disposable) presenter.pendingMessagesMap.get(chatId);
            if (previous != null) {
                previous.dispose();
            }
        }

        // Nothing is requested yet; the whole chain stays cold until the subscribe call further
        // down.
        Single response = presenter.getAuthentication().accessToken();

        RequestStepFunction loader = new RequestStepFunction(presenter, this, 23);
        // Each token emitted by the Single is handed to the loader, built from the presenter, this
        // job and the selector 23, which supplies the Single to continue with.
        Single gSingle = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(response, loader);
        // Subscription and the upstream token and loader work move to the io scheduler.
        Single mappedSingle = gSingle.subscribeOn(SchedulerProvider.ioScheduler());

        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Observing on the main thread comes before the error transform and the Boolean success
        // mapping, so results reach the consumer on the main thread.
        Observable observable = RxErrorTransformer.transformSingle(
                new io.reactivex.rxjava3.internal.operators.single.SingleObserveOn(mappedSingle, mainThread),
                DirectChatPresenter.errorMapper).toObservable().map(ChatResponseMapper.booleanOkMapper);
        ChatResponseMapper mapper = ChatResponseMapper.booleanErrMapper;
        // An upstream error is turned into a failure Result item and the stream then completes, so
        // the consumer sees failures as ordinary values.
        Observable filteredObservable = new io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(observable, mapper);
        NetworkTaskFactory factory = NetworkTaskFactory.loaderTask0;
        // The Empty from loaderTask0 is emitted first, on the thread that called run(), before any
        // network result.
        Observable filtered = filteredObservable.startWith(new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(factory));
        DispatchingConsumer consumer = new DispatchingConsumer(presenter, this, 19);
        io.reactivex.rxjava3.functions.Consumer errorHandler = Functions.ON_ERROR_MISSING;

        // Values go to the consumer, while completion and onSubscribe do nothing; the observer is
        // also the Disposable kept for cancellation.
        io.reactivex.rxjava3.internal.observers.LambdaObserver disposable = new io.reactivex.rxjava3.internal.observers.LambdaObserver(consumer, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        filtered.subscribe(disposable);

        // Put replaces the entry for this chat, so the map holds only the most recent load.
        presenter.pendingMessagesMap.put(chatId, disposable);
    }

    public MessageResponse message;
    public final DirectChatPresenter presenter;
    public final String chatId;
}
