/*
 * Runs a one-to-one chat screen. On the first attach it loads the history and subscribes to the
 * chat store's message, chat, update and removal streams and to the app event stream. It also
 * restores the draft, sets the ban banner and starts the rxObservable subscription. Most user
 * actions build the same chain: take an access token, flatMap it into a backend call on the io
 * scheduler, map errors through errorMapper and turn success or failure into a result item after a
 * loading item, then hand every item to a handler object. The companion's channel picks the chat
 * for every call, pendingMessages holds unread messages in date order, and page with
 * loadMoreDisposable drives paging.
 */
package by.dorrinix.chat.feature.messaging

import chataction.ChatAction
import android.os.Handler
import android.os.Looper
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.adverts.DispatchingConsumer
import by.dorrinix.authentication.AuthenticationManager
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.core.backend.ChatBackend
import by.dorrinix.chat.core.backend.ChatErrorMapper
import by.dorrinix.chat.core.entity.Participant
import by.dorrinix.chat.core.entity.chat.ChatHistory
import by.dorrinix.chat.core.entity.chat.ChatStatusType
import by.dorrinix.chat.core.entity.chat.Page
import by.dorrinix.chat.core.entity.chat.UserBanned
import by.dorrinix.chat.core.entity.events.ProjectType
import by.dorrinix.chat.core.entity.image.Image
import by.dorrinix.chat.core.entity.message.DeleteMessages
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.core.moxy.BaseMvpPresenter
import io.reactivex.rxjava3.internal.functions.Functions
import app.chat.data.ChatInteractor
import disposables.DisposableUtils
import rx.RxErrorTransformer

import app.errors.ErrorMessageException
import app.errors.NetworkException
import app.errors.ServerException
import by.dorrinix.core.exception.UnknownErrorException
import by.dorrinix.chat.feature.messaging.ChatEventHandler
import events.ActionPhase
import events.ActionType
import chat.event.SendActionEvent
import chat.event.UnsubscribeOpponentEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import gallery.GalleryPhoto
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import loaders.PageLoader
import logging.Logs
import moxy.InjectViewState
import paging.PagingListener
import io.reactivex.rxjava3.core.Observable as RxObservable
import util.RxUtils
import app.scheduler.SchedulerProvider
import store.HistorySupplier
import store.StoreFunction
import typing.TypingTimeout
import schedulers.IoSchedulers
import analytics.AnalyticsTracker
import app.reviews.RequestStepFunction

@InjectViewState
class DirectChatPresenter(
    val authentication: AuthenticationManager,
    @JvmField val backend: ChatBackend,
    val scheduler: SchedulerProvider,
    val rxObservable: RxObservable<*>,
    @JvmField val chatController: ChatInteractor,
) : BaseMvpPresenter<MessagingView>(), PagingListener {

    /**
     * Companion fields are shared by every instance of this presenter in the process, so two chat
     * screens open at once read and overwrite the same channel and isAttached.
     */
    companion object {

        @JvmField
        val errorMapper = ChatErrorMapper()

        @JvmField
        var isAttached = false

        @JvmField
        var channel: String = ""
    }

    @JvmField var user: User? = null
    /**
     * Read by updateInputState and updateBanState. While it is null both loops are skipped and no
     * ban is found.
     */
    @JvmField var participants: List<Participant>? = null
    var isLoading = false
    /**
     * Paging cursor: lastMessageId is the offset that loadMore sends. While it is null,
     * canLoadMore is false and hasNextPage is true.
     */
    @JvmField var page = Page(null, 1, null)
    val handler = Handler(Looper.getMainLooper())
    /**
     * Sent in the analytics events. onDestroy nulls it only after tracking the unsubscribe event,
     * which still carries it.
     */
    @JvmField var chatId: Long? = 0L
    var isFirstAttach: Boolean = true
    /**
     * Allows one page request at a time: loadMore disposes the previous request, and canLoadMore
     * treats null or disposed as free.
     */
    var loadMoreDisposable: Disposable? = null
    var eventsDisposable: Disposable? = null
    /**
     * Guards loadChatHistoryAndUpdate against a second live subscription to rxObservable.
     */
    var updatesDisposable: Disposable? = null
    /**
     * Maps a message cid to its send in flight. cancelSending disposes and removes the entry, and
     * an empty map re-enables saving user messages.
     */
    @JvmField val pendingMessagesMap = HashMap<String, Disposable>()
    val pendingMessagesMap2 = HashMap<Any?, Any?>()
    /**
     * Maps a channel to its delayed ChatLoadJob, so readMessage can reschedule the read report
     * instead of posting a second one.
     */
    val pendingMessagesMap3 = HashMap<String, ChatLoadJob>()
    /**
     * A LinkedHashMap keeps insertion order, and collectNewMessages inserts in date order, so
     * readMessage can drop every entry up to the read one by walking the entries.
     */
    @JvmField val pendingMessages = LinkedHashMap<String, MessageResponse>()
    @JvmField var listPosition = -1
    @JvmField var historyReadFailed = false
    @JvmField var connectionLost = false

    /**
     * The setup block runs only on the first attach after creation, or after onDestroy sets
     * isFirstAttach back to true. Later reattaches only refresh user and isAttached.
     */
    override fun attachView(view: MessagingView) {
        super.attachView(view)
        // Read before the setup, because updateBanState compares participant ids with this user.
        user = authentication.currentUser()
        isAttached = true
        if (isFirstAttach) {
            isFirstAttach = false

            subscribeToChat()
            restoreDraft()
            updateBanState()
            loadChatHistoryAndUpdate()
        }
    }

    override fun detachView(view: MessagingView?) {
        super.detachView(view)
        isAttached = false
    }

    override fun loadNextPage() {
        loadMore()
    }

    /**
     * Elvis binds tighter than &&, so this is true only when a cursor exists and no page request
     * is live; a null disposable counts as free. Example: cursor set and loadMoreDisposable still
     * running gives false.
     */
    override fun canLoadMore(): Boolean {
        return page.lastMessageId != null && loadMoreDisposable?.isDisposed() ?: true
    }

    override fun hasNextPage(): Boolean {
        // False only when a cursor exists and page.items equals page.limit; every other case
        // reports another page.
        return page.lastMessageId == null || page.items != page.limit
    }

    /**
     * Flags the given messages in place; collectNewMessages keeps only flagged messages.
     */
    fun markAsNew(list: List<MessageResponse>) {
        for (response in list) {
            response.isNewMessage = true
        }
    }

    /**
     * The view is told the unread count only when something is pending, so a count that drops to
     * zero is reported only by readMessage.
     */
    fun onMessagesLoaded(list: List<MessageResponse>) {
        collectNewMessages(list)

        val set = pendingMessages
        if (set.isNotEmpty()) {
            val size = set.size
            viewState.setViewState(size)
        }
    }

    /**
     * Passes true only when no status type is given and the current user has no ban with a
     * project; bans of the other participants are ignored here. Example: type null and own
     * activeBan with a null project gives true.
     */
    fun updateInputState(type: ChatStatusType?) {
        var banned: UserBanned? = null
        val list = participants
        if (list != null) {
            for (participant in list) {
                if (participant.id == user?.id) {
                    val activeBan = participant.activeBan
                    if (activeBan?.project != null) {
                        banned = participant.activeBan
                    }
                }
            }
        }
        viewState.updateMessagePermissions(type == null && banned == null, null)
    }

    /**
     * Shows the matching message for each of the three known error types and returns true. Any
     * other error returns false and is left to the caller, as sendImages does with its general
     * toast.
     */
    fun handleCommonError(e: Throwable): Boolean {
        when (e) {
            is NetworkException -> viewState.showToast(R.string.message_error_no_internet_available)
            is UnknownErrorException -> viewState.showToast(R.string.unknown_error)
            is ErrorMessageException -> viewState.showSmsValidation()
            else -> return false
        }
        return true
    }

    /**
     * Only an explicit false fails the check: a null or true flag passes. An empty list or a null
     * user leaves the decision to the other check. Example: participant flag null and user flag
     * false gives false.
     */
    fun isSmsValidated(list: List<Participant>): Boolean {
        val participant = list.firstOrNull { it.id == user?.id }
        if (participant != null && participant.smsValidated == false) {
            return false
        }
        val currentUser = user
        if (currentUser != null && currentUser.isSmsValidated == false) {
            return false
        }
        return true
    }

    /**
     * Every error is logged first; ErrorMessageException goes to SMS validation, as it does in
     * handleCommonError.
     */
    fun onError(e: Throwable) {
        Logs.log(e)
        when (e) {
            is ErrorMessageException -> viewState.showSmsValidation()
            else -> viewState.onError(e)
        }
    }

    /**
     * Marks a copy of the message as ERROR and pushes it through the store with a notification.
     * Network errors show the no-internet toast and store an empty error text, ServerException
     * stores the server's message, and any other error stores null.
     */
    fun onSendError(e: Throwable, response: MessageResponse, channel: String) {
        val errorText: String?
        if (e is NetworkException) {
            viewState.showToast(R.string.message_error_no_internet_available)
            errorText = ""
        } else {
            errorText = if (e is ServerException) e.message else null
        }
        val failed = response.copy(status = MessageResponse.Status.ERROR, error = errorText)
        chatController.updateMessageWithNotify(failed, channel)
    }

    /**
     * Stores the draft only when the history store already holds an entry for channel; otherwise
     * the draft is dropped. restoreDraft reads the same field.
     */
    fun saveDraft(draft: String) {
        chatController.historyStore.entries[channel]?.draft = draft
    }

    fun postSendAction(actor: ActionPhase, type: ActionType) {
        AnalyticsTracker.track(SendActionEvent(actor, type, channel, chatId))
    }

    /**
     * The token Single feeds RequestStepFunction, which runs on the io scheduler and is observed
     * on IoSchedulers.scheduler(). Errors are mapped by errorMapper, then success and failure both
     * become result items after a LoadingStates.SEND item. SendMessageHandler therefore sees the
     * loading item, then exactly one success or error item.
     */
    fun sendMessage(message: MessageAdapterModel) {
        val token = authentication.accessToken()
        val sendCall = RequestStepFunction(this, message, 26)
        val request = SingleFlatMap(token, sendCall as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
        val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
        val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
            .toObservable()
            .map(ResultMappers.SEND_SUCCESS)
        val states = ObservableOnErrorReturn(results, ResultMappers.SEND_ERROR)
            .startWith(SingleFromCallable(LoadingStates.SEND))
        // Failures already arrive as items through ObservableOnErrorReturn, so ON_ERROR_MISSING is
        // reached only by errors raised after that step.
        val observer = LambdaObserver(SendMessageHandler(message, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        states.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Picks the request by the action's ordinal, so reordering ChatAction's constants changes
     * which request runs, and ordinals above 2 do nothing. Each branch builds sendMessage's chain
     * with its own mapper pair, loading state and ChatEventHandler modes.
     */
    fun changeChatAction(btn: ChatAction) {
        when (btn.ordinal) {
            0 -> {
                val token = authentication.accessToken()
                val request = SingleFlatMap(token, ChatEventHandler(this, 1) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
                val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
                val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
                    .toObservable()
                    .map(ResultMappers.REFUSE_SUCCESS)
                val states = ObservableOnErrorReturn(results, ResultMappers.REFUSE_ERROR)
                    .startWith(SingleFromCallable(LoadingStates.REFUSE))
                val observer = LambdaObserver(ChatEventHandler(this, 8), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                states.subscribe(observer)
                addDisposable(observer)
            }
            1 -> {
                val token = authentication.accessToken()
                val request = SingleFlatMap(token, ChatEventHandler(this, 2) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
                val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
                val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
                    .toObservable()
                    .map(ResultMappers.CLOSE_SUCCESS)
                val states = ObservableOnErrorReturn(results, ResultMappers.CLOSE_ERROR)
                    .startWith(SingleFromCallable(LoadingStates.CLOSE))
                val observer = LambdaObserver(ChatEventHandler(this, 9), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                states.subscribe(observer)
                addDisposable(observer)
            }
            2 -> {
                val token = authentication.accessToken()
                val request = SingleFlatMap(token, ChatEventHandler(this, 3) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
                val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
                val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
                    .toObservable()
                    .map(ResultMappers.OPEN_SUCCESS)
                val states = ObservableOnErrorReturn(results, ResultMappers.OPEN_ERROR)
                    .startWith(SingleFromCallable(LoadingStates.OPEN))
                val observer = LambdaObserver(ChatEventHandler(this, 10), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                states.subscribe(observer)
                addDisposable(observer)
            }
        }
    }

    /** Accepts a chat from an untrusted opponent (POST chats/{id}/accept); a true answer opens the editor. */
    fun acceptChat() {
        // Builds the same chain, from the same parts, as sendRequest.
        val token = authentication.accessToken()
        val request = SingleFlatMap(token, ChatEventHandler(this, 0) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
        val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
        val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
            .toObservable()
            .map(ResultMappers.REQUEST_SUCCESS)
        val states = ObservableOnErrorReturn(results, ResultMappers.REQUEST_ERROR)
            .startWith(SingleFromCallable(LoadingStates.REQUEST))
        val observer = LambdaObserver(ChatEventHandler(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        states.subscribe(observer)
        addDisposable(observer)
    }

    fun loadChatHistoryAndUpdate() {
        // True when updatesDisposable is null or disposed, so the return below fires only while a
        // subscription is live.
        val subscribed = updatesDisposable?.isDisposed() ?: true
        if (!subscribed) {
            return
        }

        val io = SchedulerProvider.ioScheduler()
        val stream = rxObservable
            .subscribeOn(io)
            .observeOn(IoSchedulers.scheduler())
        // Items go straight to the handler, with no loading item and no error mapping, unlike the
        // other streams here.
        val observer = LambdaObserver(ChatEventHandler(this, 11), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        stream.subscribe(observer)
        updatesDisposable = observer
    }

    /**
     * Same chain as sendMessage with the REQUEST mappers and loading state; the token step and the
     * observer both use ChatEventHandler mode 0.
     */
    fun sendRequest() {
        val token = authentication.accessToken()
        val request = SingleFlatMap(token, ChatEventHandler(this, 0) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
        val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
        val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
            .toObservable()
            .map(ResultMappers.REQUEST_SUCCESS)
        val states = ObservableOnErrorReturn(results, ResultMappers.REQUEST_ERROR)
            .startWith(SingleFromCallable(LoadingStates.REQUEST))
        val observer = LambdaObserver(ChatEventHandler(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        states.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Uploads each chosen photo and sends it to the chat as an image message. The upload's progress
     * goes to the view under the photo's uri; the sent message reaches the list through the chat's
     * store, as a message from the server does.
     */
    fun sendImages(messages: List<MessageAdapterModel>?, photos: List<GalleryPhoto>, chatId: String?) {
        // Falls back to the presenter's channel when no chat id is given.
        val chat = chatId ?: channel
        for (photo in photos) {
            // Photos without a uri are skipped and produce no message.
            val uri = photo.uri ?: continue
            // A separate subject for each photo keeps the progress of concurrent uploads apart;
            // the view tells them apart by the uri string.
            val progress = PublishSubject.create<Int>()
            // The progress observer subscribes before the upload starts, because a PublishSubject
            // does not replay earlier percentages.
            addDisposable(LambdaObserver<Any>({ percent: Any -> viewState.showPhotoProgress(percent as Int, uri.toString()) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                .also { progress.observeOn(IoSchedulers.scheduler()).subscribe(it) })
            val request = authentication.accessToken().flatMap<Any> { token: String ->
                backend.uploadImage(token, uri, progress).flatMap<Any> { image: Any -> backend.sendImage(token, chat, image as Image) }
            }
            // On failure, known errors show their own message through handleCommonError, and any
            // other error shows the general send error.
            val observer = ConsumerSingleObserver<Any>({ sent: Any -> chatController.updateMessageWithNotify(sent as MessageResponse, chat) },
                { error: Any -> if (!handleCommonError(error as Throwable)) viewState.showToast(R.string.message_error_general) })
            request.subscribeOn(SchedulerProvider.ioScheduler()).observeOn(IoSchedulers.scheduler()).subscribe(observer)
            addDisposable(observer)
        }
    }

    /**
     * Sends the edited text of one of the user's messages; ChatEventHandler's default mode tells
     * the view once the server took it.
     */
    fun editMessage(messageId: String, text: String) {
        // Reuses the SEND mappers and loading state, so the handler gets the same result types as
        // for a new message.
        val token = authentication.accessToken()
        val request = SingleFlatMap(token, { accessToken: Any -> backend.editMessage(accessToken as String, channel, messageId, text) })
        val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
        val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
            .toObservable()
            .map(ResultMappers.SEND_SUCCESS)
        val states = ObservableOnErrorReturn(results, ResultMappers.SEND_ERROR)
            .startWith(SingleFromCallable(LoadingStates.SEND))
        val observer = LambdaObserver(ChatEventHandler(this, 12), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        states.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Resets the presenter so that the next attachView runs the full setup again.
     */
    override fun onDestroy() {
        super.onDestroy()
        isFirstAttach = true
        viewState.clearState()

        AnalyticsTracker.track(UnsubscribeOpponentEvent(chatId))

        chatId = null
        pendingMessages.clear()
        listPosition = -1
        chatController.chatInteractor.activeChannel = null

        // The loadMore and event subscriptions are ended here. loadMoreDisposable is also in the
        // presenter's disposables, while eventsDisposable is not.
        loadMoreDisposable?.also { DisposableUtils.dispose(it) }
        eventsDisposable?.also { DisposableUtils.dispose(it) }

        val updates = updatesDisposable
        // Only a live updates subscription is disposed, and the field keeps the disposed one,
        // which loadChatHistoryAndUpdate treats as free.
        if (updates != null && !updates.isDisposed()) {
            updatesDisposable?.also { DisposableUtils.dispose(it) }
        }
    }

    /**
     * Sends one request per id, each with its own loading and result items, so a failure for one
     * id does not stop the others; an empty list sends nothing.
     */
    fun deleteMessagesByIds(ids: List<String>) {
        for (id in ids) {
            val token = authentication.accessToken()
            val deleteCall = RequestStepFunction(this, id, 24)
            val request = SingleFlatMap(token, deleteCall as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
            val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
            val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
                .toObservable()
                .map(ResultMappers.DELETE_SUCCESS)
            val states = ObservableOnErrorReturn(results, ResultMappers.DELETE_ERROR)
                .startWith(SingleFromCallable(LoadingStates.DELETE))
            val observer = LambdaObserver(ChatEventHandler(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            states.subscribe(observer)
            addDisposable(observer)
        }
    }

    /** Reports the given messages of this chat to the moderators (POST chats/{id}/messages/complain). */
    fun sendComplaint(messages: List<MessageResponse>) = sendComplaintByIds(messages.map { it.id })

    /**
     * Sends all ids in one call with the SEND mappers and loading state, and passes the result to
     * the same handler mode as deleteMessagesByIds.
     */
    fun sendComplaintByIds(ids: List<String>) {
        val token = authentication.accessToken()
        val request = SingleFlatMap(token, { accessToken: Any -> backend.sendComplaint(accessToken as String, channel, ids) })
        val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
        val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
            .toObservable()
            .map(ResultMappers.SEND_SUCCESS)
        val states = ObservableOnErrorReturn(results, ResultMappers.SEND_ERROR)
            .startWith(SingleFromCallable(LoadingStates.SEND))
        val observer = LambdaObserver(ChatEventHandler(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        states.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Sends one request for the whole DeleteMessages payload; the DispatchingConsumer receiving
     * the results is built with the same payload.
     */
    fun deleteMessages(messages: DeleteMessages) {
        val token = authentication.accessToken()
        val deleteCall = RequestStepFunction(this, messages, 25)
        val request = SingleFlatMap(token, deleteCall as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
        val subscribed = request.subscribeOn(SchedulerProvider.ioScheduler())
        val results = RxErrorTransformer.transformSingle(SingleObserveOn(subscribed, IoSchedulers.scheduler()), errorMapper)
            .toObservable()
            .map(ResultMappers.DELETE_ALL_SUCCESS)
        val states = ObservableOnErrorReturn(results, ResultMappers.DELETE_ALL_ERROR)
            .startWith(SingleFromCallable(LoadingStates.DELETE_ALL))
        val observer = LambdaObserver(DispatchingConsumer(this, messages, 20), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        states.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Starts the history load and marks channel as the store's active channel. It then subscribes
     * to four store streams, each with a loading item first, error mapping through historyMapper
     * and its own ChatEventHandler mode.
     */
    fun subscribeToChat() {
        loadHistory(refresh = false)
        val store = chatController.chatInteractor
        store.activeChannel = channel
        val storeErrorMapper = ChatInteractor.historyMapper

        // Only the messages relay gets its schedulers from RxUtils with the injected scheduler;
        // the other three subscribe on SchedulerProvider.ioScheduler() directly.
        val history = RxUtils.applySchedulers(scheduler, RxErrorTransformer.transformObservable(store.messagesRelay, storeErrorMapper))
            .observeOn(IoSchedulers.scheduler())
            .map(ResultMappers.HISTORY_SUCCESS)
        // ObservableOnErrorReturn turns a stream error into one final item and then completes, so
        // that relay is not followed again until subscribeToChat runs again.
        val historyStates = ObservableOnErrorReturn(history, ResultMappers.HISTORY_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.HISTORY))
        val historyObserver = LambdaObserver(ChatEventHandler(this, 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        historyStates.subscribe(historyObserver)
        addDisposable(historyObserver)

        val incoming = RxErrorTransformer.transformObservable(store.chatsRelay, storeErrorMapper)
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(IoSchedulers.scheduler())
            .map(ResultMappers.INCOMING_SUCCESS)
        val incomingStates = ObservableOnErrorReturn(incoming, ResultMappers.INCOMING_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.INCOMING))
        val incomingObserver = LambdaObserver(ChatEventHandler(this, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        incomingStates.subscribe(incomingObserver)
        addDisposable(incomingObserver)

        val updates = RxErrorTransformer.transformObservable(store.updates, storeErrorMapper)
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(IoSchedulers.scheduler())
            .map(ResultMappers.UPDATES_SUCCESS)
        val updateStates = ObservableOnErrorReturn(updates, ResultMappers.UPDATES_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.UPDATES))
        val updatesObserver = LambdaObserver(ChatEventHandler(this, 6), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        updateStates.subscribe(updatesObserver)
        addDisposable(updatesObserver)

        val removals = RxErrorTransformer.transformObservable(store.removals, storeErrorMapper)
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(IoSchedulers.scheduler())
            .map(ResultMappers.REMOVALS_SUCCESS)
        val removalStates = ObservableOnErrorReturn(removals, ResultMappers.REMOVALS_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.REMOVALS))
        val removalsObserver = LambdaObserver(ChatEventHandler(this, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        removalStates.subscribe(removalsObserver)
        addDisposable(removalsObserver)

        // The app-wide event subscription is kept apart from the presenter's disposables.
        val eventHandler = TypingTimeout(this)
        val events = AnalyticsTracker.events
        val eventsObserver = LambdaObserver(DispatchingConsumer(this, eventHandler, 21), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        events.subscribe(eventsObserver)
        eventsDisposable = eventsObserver
    }

    /**
     * Shows the saved draft only when the channel has a history entry with a non-null draft;
     * otherwise the input is left as it is.
     */
    fun restoreDraft() {
        channel.let { channel ->
            chatController.historyStore.entries[channel]?.draft
        }?.let { viewState.setDraft(it) }
    }

    /**
     * Emits a LOAD loading item, then one result from the cache or the network, to
     * ChatEventHandler mode 2.
     */
    fun loadHistory(refresh: Boolean) {
        val channel = channel
        val store = chatController.chatInteractor
        store.activeChannel = channel
        val history = store.historyCache.acquireHistory(channel)
        // A cached history is reused unless a refresh is requested.
        val source: RxObservable<*> = if (history != null && !refresh) {
            ObservableFromCallable(HistorySupplier(history, 0))
        } else {
            // Network path: the token feeds two StoreFunction steps bound to the store and the
            // channel, one after the other.
            authentication.accessToken()
                .toObservable()
                .flatMap<ChatHistory>(StoreFunction(store, channel, 0))
                .map<ChatHistory>(StoreFunction(store, channel, 1))
        }
        // subscribeToChat always passes refresh = false, so on the first attach a cached history
        // is used whenever acquireHistory returns one.
        val loaded = RxUtils.applySchedulers(scheduler, RxErrorTransformer.transformObservable(source, ChatInteractor.historyMapper))
            .observeOn(IoSchedulers.scheduler())
            .map(ResultMappers.LOAD_SUCCESS)
        val states = ObservableOnErrorReturn(loaded, ResultMappers.LOAD_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.LOAD))
        val observer = LambdaObserver(ChatEventHandler(this, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        states.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Sorting first makes the insertion order into pendingMessages follow MessageDateComparator. A
     * message already present keeps its old position in the LinkedHashMap and only its value is
     * replaced.
     */
    fun collectNewMessages(list: List<MessageResponse>) {
        list
            .sortedWith(MessageDateComparator(1))
            .forEach { message ->
                if (message.isNewMessage) {
                    pendingMessages[message.id] = message
                }
            }
    }

    /**
     * The current user's ban takes priority over the opponent's, and only bans with a project
     * count. With several other participants banned, the last one in the list decides.
     */
    fun updateBanState() {
        var userBan: UserBanned? = null
        var opponentBan: UserBanned? = null
        val list = participants
        if (list != null) {
            for (participant in list) {
                val activeBan = participant.activeBan
                if (participant.id == user?.id) {
                    if (activeBan?.project != null) {
                        userBan = activeBan
                    }
                } else if (activeBan?.project != null) {
                    opponentBan = activeBan
                }
            }
        }
        when {
            // Example: no own ban and an opponent ban for ProjectType.CHAT shows the spam text
            // with the ban's date; an opponent ban for any other project shows the locked view; no
            // bans change nothing.
            userBan != null -> viewState.initSpamViewDate(userBan.createdAt, R.string.spam_user_start_text)
            opponentBan != null -> {
                if (opponentBan.project == ProjectType.CHAT) {
                    viewState.initSpamViewDate(opponentBan.createdAt, R.string.spam_opponent_start_text)
                } else {
                    viewState.initSpamOpponentLocked()
                }
            }
        }
    }

    /**
     * Cancels any running page request first, so only one page result reaches the handler.
     */
    fun loadMore() {
        loadMoreDisposable?.also { DisposableUtils.dispose(it) }

        val channel = channel
        // The current cursor; it can be null when loadMore is called directly rather than after
        // canLoadMore.
        val offset = page.lastMessageId

        val store = chatController.chatInteractor
        val source = authentication.accessToken()
            .toObservable()
            .flatMap<ChatHistory>(PageLoader(store, channel, offset, 5))
        // Each loaded page passes through this DispatchingConsumer, bound to the store and the
        // channel, before error mapping.
        val pageMapper = DispatchingConsumer(store, channel, 18)
        val loaded = RxUtils.applySchedulers(
            scheduler,
            RxErrorTransformer.transformObservable(source.doOnNext(pageMapper), ChatInteractor.historyMapper),
        )
            .observeOn(IoSchedulers.scheduler())
            .map(ResultMappers.LOAD_MORE_SUCCESS)
        val states = ObservableOnErrorReturn(loaded, ResultMappers.LOAD_MORE_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.LOAD_MORE))
        val observer = LambdaObserver(ChatEventHandler(this, 7), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        states.subscribe(observer)
        // LambdaObserver reports itself disposed once the stream completes, so canLoadMore becomes
        // true again right after the page result arrives.
        loadMoreDisposable = observer
        addDisposable(observer)
    }

    /**
     * Makes three changes: it trims the unread queue up to and including the read message, moves
     * read messages of the cached history out of newMessages, and schedules a delayed read report.
     */
    fun readMessage(message: MessageResponse) {
        val messageId = message.id
        if (pendingMessages.containsKey(messageId)) {
            // Keeps only the entries after the read one, since earlier entries in date order count
            // as read. Example: pending a, b, c, d and reading b leaves c and d, so the count is
            // 2.
            val map = LinkedHashMap<String, MessageResponse>()
            var foundTargetMessage = false
            for (entry in pendingMessages.entries) {
                if (foundTargetMessage) {
                    map[entry.key] = entry.value
                }
                if (entry.key == messageId) {
                    foundTargetMessage = true
                }
            }
            pendingMessages.clear()
            pendingMessages.putAll(map)
            viewState.setViewState(pendingMessages.size)
        }

        // Runs even when the message was not pending, so a notification for it is always hidden.
        viewState.hideNotification(channel, messageId)

        val cache = chatController.historyStore.entries[channel]
        if (cache != null) {
            val history = cache.messages
            val sorted = history.newMessages.sortedWith(SortComparator(13))
            // An index of -1 means the message is not among the new ones, and then the history is
            // left untouched.
            val targetIndex = sorted.indexOfFirst { it.id == messageId }
            if (targetIndex != -1) {
                // Everything up to the read message moves to the read part of the history.
                val deleted = ArrayList<MessageResponse>()
                val actual = ArrayList<MessageResponse>()
                for (index in sorted.indices) {
                    val messageResponse = sorted[index]
                    // Example: sorted m1, m2, m3 and reading m2 stores m1 and m2 with the flag
                    // cleared, and only m3 stays new.
                    if (index <= targetIndex) {
                        deleted.add(messageResponse.copy(isNewMessage = false))
                    } else {
                        actual.add(messageResponse)
                    }
                }

                // A history can list its unread messages in the read part too, so each read one
                // takes its place there by id and leaves no second copy behind.
                deleted.forEach { cache.putMessage(it, false) }
                // newMessages is refilled in place, so any other holder of this list sees the
                // change.
                history.newMessages.clear()
                history.newMessages.addAll(actual)
            }
        }

        // The read position is reported after a delay, keeping only the newest message per channel.
        if (pendingMessagesMap3.containsKey(channel)) {
            val runnable = pendingMessagesMap3[channel]
            if (runnable != null) {
                val date = runnable.message.createdAt
                // Only a newer message restarts the two-second timer. An older or equal one, or a
                // pending job whose message has no date, leaves the job as it is. Example: the job
                // holds 10:00 and 10:05 is read, so the timer restarts with 10:05.
                if (date != null && date.before(message.createdAt)) {
                    handler.removeCallbacks(runnable)
                    runnable.message = message
                    handler.postDelayed(runnable, 2000L)
                }
            }
        } else {
            val runnable = ChatLoadJob(this, message, channel)
            pendingMessagesMap3[channel] = runnable
            handler.postDelayed(runnable, 2000L)
        }
    }

    /**
     * Deletes the local message first, then disposes its send in flight if one is tracked. Saving
     * user messages is re-enabled when the last tracked send is cancelled or when the cid was not
     * tracked.
     */
    fun cancelSending(cid: String) {
        chatController.deleteMessage(channel, cid)
        pendingMessagesMap[cid]?.apply {
            if (!isDisposed()) {
                dispose()
            }
            pendingMessagesMap.remove(cid)
            if (pendingMessagesMap.isEmpty()) {
                chatController.setCanSaveUserMessages(true)
            }
        } ?: run {
            chatController.setCanSaveUserMessages(true)
        }
    }
}
