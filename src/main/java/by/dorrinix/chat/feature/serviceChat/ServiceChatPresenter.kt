/*
 * Loads and pages chat lists from ChatBackend and pushes them to ServiceChatView. On first attach
 * it either asks the view to sign in or runs loadInitialChats, which subscribes to the event bus
 * and connectivity and starts a full refresh. Scrolling later reaches loadNextPage through
 * PagingListener. Each of the two load chains emits a start marker and then a ChatResponse or a
 * Throwable on the main thread. The chats list and page cursor are shared state: a refresh
 * replaces them, a next page appends to them, and applyActionToChat rewrites single entries.
 */
package by.dorrinix.chat.feature.serviceChat

import android.os.Handler
import android.os.Looper
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.core.backend.ChatBackend
import by.dorrinix.chat.core.backend.ChatErrorMapper
import by.dorrinix.chat.core.entity.Action
import by.dorrinix.chat.core.entity.chat.ChatFull
import by.dorrinix.chat.core.entity.chat.ChatResponse
import by.dorrinix.chat.core.entity.chat.Page
import by.dorrinix.chat.core.entity.counters.Counters
import by.dorrinix.chat.core.moxy.BaseMvpPresenter
import connectivity.ConnectivityState
import analytics.AnalyticsTracker as ChatEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import moxy.InjectViewState
import paging.PagingListener
import rx.mapErrors
import app.scheduler.SchedulerProvider

@InjectViewState
class ServiceChatPresenter(
    private val onlinerAccountManager: OnlinerAccountManager,
    private val backend: ChatBackend,
    private val chatRepository: Observable<ConnectivityState>,
    private val scheduler: SchedulerProvider
) : BaseMvpPresenter<ServiceChatView>(), PagingListener {
    /**
     * A null lastMessageId reports a next page. Otherwise the result is whether the item count
     * differs from the limit: items 12 with limit 20 gives true, and 20 with 20 gives false.
     */
    override fun hasNextPage(): Boolean {
            val page = page
            if (page.lastMessageId == null) return true
            return page.items != page.limit
        }

    override fun loadNextPage() {
        loadPage()
    }

    /**
     * Paging is allowed only once a cursor exists and no next-page load is still running, and a
     * running refresh is not counted here.
     */
    override fun canLoadMore(): Boolean =
        if (page.lastMessageId == null) false else loadSubscription == null || loadSubscription!!.isDisposed

    private var loadSubscription: Disposable? = null
    private var initialSubscription: Disposable? = null
    @JvmField
    val chats = ArrayList<ChatFull>()
    @JvmField
    var page = Page(null, 1, null)
    val typingHandler = Handler(Looper.getMainLooper())
    private val chatsById = HashMap<String, ChatFull>()
    /** Group counters that arrived before their group, by group key; the realtime consumer reads them back. */
    val pendingCounters = HashMap<String, Counters>()
    var user: User? = null
    @JvmField
    var isLoading = false

    /**
     * Only ChatFull events are kept, keyed by id, so a later event for the same chat replaces the
     * earlier one.
     */
    private fun handleInitial(map: HashMap<String, ChatFull>, chat: Any) {
        if (chat is ChatFull) map[chat.id] = chat
    }

    private fun loadChatsResult(chat: Any) {
        if (chat is ChatFull) {
            this.chatsById[chat.id] = chat
        }
    }

    private fun applyLoaded(result: Any) {
        // A response without a page keeps the old cursor, and the view gets a copy of the replaced
        // list rather than the list itself.
        if (result is ChatResponse) {
            this.page = result.page ?: page
            chats.clear()
            chats += result.chats.orEmpty()
            viewState.showChats(
                ArrayList<ChatFull>(this.chats),
                result.permissions
            )
        } else if (result is Throwable) {
            viewState.showFooterError(result)
        } else {
            viewState.hideLoading()
        }
    }

    private fun loadNextResult(result: Any) {
        if (result is ChatResponse) {
            this.page = result.page ?: page
            // The presenter's list grows by this page, but the view receives only this page's
            // chats to append.
            chats += result.chats.orEmpty()
            viewState.updateChatsNextPage(result.chats.orEmpty(), result.permissions)
        } else if (result is Throwable) {
            viewState.showFooterError(result)
        } else {
            viewState.showFooterProgress()
        }
    }

    private fun loadPage() {
        // Disposing first cancels a next-page request still running, so a footer retry replaces it
        // rather than adding a second one.
        loadSubscription?.dispose()
        // onErrorReturn turns a mapped failure into an emitted Throwable, so the subscriber never
        // gets onError. startWith emits true synchronously on subscribe, before the token request,
        // which shows the footer progress at once.
        val subscription = onlinerAccountManager.getAuthToken()
            .flatMap { token: String -> backend.loadChats(token, null, page.lastMessageId) }
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .mapErrors(ERROR_MAPPER)
            .toObservable()
            .map<Any> { it }
            .onErrorReturn { it }
            // true marks the start of loading
            .startWith(Single.fromCallable<Any> { true })
            .subscribe { result -> loadNextResult(result) }
        loadSubscription = subscription
        destroyDisposables.add(subscription)
    }

    fun refreshChatList() {
        // Once more than 30 chats are loaded, the refresh asks for that many so the list keeps its
        // length: 45 chats request 45, while 20 pass null. The null cursor starts from the first
        // page.
        val messagesLimit: Int? = if (chats.isNotEmpty() && chats.size > 30) {
            chats.size
        } else null
        // This chain is not stored in loadSubscription, so it is not cancelled by a page load or
        // by another refresh.
        destroyDisposables.add(
            onlinerAccountManager.getAuthToken()
                .flatMap { token: String -> backend.loadChats(token, messagesLimit, null) }
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .mapErrors(ERROR_MAPPER)
                .toObservable()
                .map<Any> { it }
                .onErrorReturn { it }
                // true marks the start of loading
                .startWith(Single.fromCallable<Any> { true })
                .subscribe { result -> applyLoaded(result) }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        loadSubscription?.dispose()
        // initialSubscription is not in destroyDisposables, so it is disposed here.
        initialSubscription?.dispose()
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (onlinerAccountManager.isLoggedIn()) {
            loadInitialChats()
        } else {
            viewState.authenticate()
        }
    }

    /** After a sign-in started by the screen, the chats load as on a first attach. */
    fun onUserAuthorized() {
        loadInitialChats()
    }

    /** The footer's retry loads the next page again. */
    fun onFooterClicked() {
        loadPage()
    }

    /** The error view's button loads the list again from the first page. */
    fun onActionClick() {
        refreshChatList()
    }

    fun loadInitialChats() {
        val map = HashMap<String, ChatFull>()
        initialSubscription = ChatEventBus.events.subscribe { c: Any ->
            handleInitial(map, c)
        }
        // The user is read here, and applyActionToChat compares action owners against it.
        user = onlinerAccountManager.getUser()
        refreshChatList()
        destroyDisposables.add(
            chatRepository.subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatResultConsumer(this, 2))
        )
    }

    companion object {
        val ERROR_MAPPER = ChatErrorMapper()

        @JvmStatic
        fun applyActionToChat(
            action: Action?,
            serviceChatPresenter: ServiceChatPresenter,
            id: Long?,
            chatId: String?
        ) {
            // Only actions for the current user are applied, and a null id also passes. With no
            // cached user any non-null id is dropped; for example, id 7 applies only while user.id
            // is 7.
            if (id != null && id != serviceChatPresenter.user?.id) {
                return
            }
            if (chatId != null) {
                // Every chat with the matching id is swapped for a copy carrying the action, and
                // the list is then refilled in place.
                val list = ArrayList<ChatFull>()
                val chats = serviceChatPresenter.chats
                for (next in chats) {
                    if (next.id == chatId) {
                        list.add(next.copy(chatAction = action))
                    } else {
                        list.add(next)
                    }
                }
                chats.clear()
                chats.addAll(list)
                // The view receives the presenter's own list, and the controller copies its
                // elements in submitChats.
                serviceChatPresenter.viewState.updateChatList(chats)
            }
        }
    }
}
