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
import by.dorrinix.chat.core.moxy.BaseMvpPresenter
import analytics.AnalyticsTracker as ChatEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import moxy.InjectViewState
import pagination.PaginationListener
import rx.mapErrors
import app.scheduler.SchedulerProvider

@InjectViewState
class ServiceChatPresenter(
    private val onlinerAccountManager: OnlinerAccountManager,
    private val backend: ChatBackend,
    private val chatRepository: Observable<Any>,
    private val scheduler: SchedulerProvider
) : BaseMvpPresenter<ServiceChatView>(), PaginationListener {
    /**
     * Before any page arrives, lastMessageId is null and this reports more pages. After that, it
     * compares the page's item count with its limit.
     */
    override val hasMorePages: Boolean
        get() {
            val page = page
            if (page.lastMessageId == null) return true
            return page.items != page.limit
        }

    override fun onLoadMore() {
        loadNextPage()
    }

    /**
     * This stays false until a response supplies a cursor. It is also false while a next-page
     * request is still running.
     */
    override val canLoadMore: Boolean
        get() = if (page.lastMessageId == null) false else loadSubscription == null || loadSubscription!!.isDisposed

    private var loadSubscription: Disposable? = null
    private var initialSubscription: Disposable? = null
    private val chats = ArrayList<ChatFull>()
    /**
     * This is a placeholder with no cursor, so pagination stays off until the first response
     * replaces it.
     */
    private var page = Page(null, 1, 1)
    private val handler = Handler(Looper.getMainLooper())
    private val chatsById = HashMap<String, ChatFull>()
    private var user: User? = null
    private var isLoaded = false

    private fun handleInitial(map: HashMap<String, ChatFull>, chat: Any) {
        if (chat is ChatFull) map[chat.id] = chat
    }

    private fun loadChatsResult(chat: Any) {
        if (chat is ChatFull) {
            this.chatsById[chat.id] = chat
        }
    }

    private fun applyLoaded(result: Any) {
        if (result is ChatResponse) {
            this.page = result.page
            chats.clear()
            chats += result.data
            // A copy is passed so the view does not share the presenter's mutable list.
            viewState.showChats(
                ArrayList<ChatFull>(this.chats),
                result.permissions
            )
        } else if (result is Throwable) {
            viewState.showFooterError(result)
        } else {
            // This branch receives the leading true emitted before the request.
            viewState.hideLoading()
        }
    }

    private fun loadNextResult(result: Any) {
        if (result is ChatResponse) {
            this.page = result.page
            chats += result.data
            viewState.updateChatsNextPage(result.data, result.permissions)
        } else if (result is Throwable) {
            viewState.showFooterError(result)
        } else {
            viewState.showFooterProgress()
        }
    }

    private fun loadNextPage() {
        // Only one next-page request runs at a time; disposing the old one stops its late results
        // from appending.
        loadSubscription?.dispose()
        // Errors become values through onErrorReturn, and the leading true drives the footer
        // progress. loadNextResult receives true, then either a response or a Throwable.
        val subscription = onlinerAccountManager.getToken()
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
        // This is stored separately from disposables so canLoadMore can check it.
        loadSubscription = subscription
        disposables.add(subscription)
    }

    fun refreshChatList() {
        // When more than 30 chats are shown, the refresh asks for that many so the list is not cut
        // back to one page. For example, with 45 loaded the limit is 45; with 30 or fewer it is
        // null.
        val messagesLimit: Int? = if (chats.isNotEmpty() && chats.size > 30) {
            chats.size
        } else null
        addDisposable(
            onlinerAccountManager.getToken()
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
        initialSubscription?.dispose()
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (onlinerAccountManager.isAuthorized()) {
            loadInitialChats()
        } else {
            viewState.authenticate()
        }
    }

    fun loadInitialChats() {
        val map = HashMap<String, ChatFull>()
        // This subscription is not added to disposables, so it is disposed explicitly in
        // onDestroy.
        initialSubscription = ChatEventBus.events.subscribe { c: Any ->
            handleInitial(map, c)
        }
        // The user is cached before loading, because applyActionToChat filters actions by this id.
        user = onlinerAccountManager.getUser()
        refreshChatList()
        addDisposable(
            chatRepository.subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { c -> loadChatsResult(c) }
        )
    }

    companion object {
        val ERROR_MAPPER = ChatErrorMapper()

        fun applyActionToChat(
            action: Action,
            serviceChatPresenter: ServiceChatPresenter,
            id: Long?,
            chatId: String?
        ) {
            // Actions for another user are ignored. A null id applies the action regardless of
            // user.
            if (id != null && id != serviceChatPresenter.user?.id) {
                return
            }
            if (chatId != null) {
                // The list is rebuilt keeping order, and only the chat with a matching id is
                // replaced by a copy carrying the action. A null chatId changes nothing.
                val list = ArrayList<ChatFull>()
                val chats = serviceChatPresenter.chats
                for (next in chats) {
                    if (next.id == chatId) {
                        list.add(next.copy(action = action))
                    } else {
                        list.add(next)
                    }
                }
                chats.clear()
                chats.addAll(list)
                serviceChatPresenter.viewState.updateChatList(chats)
            }
        }
    }
}
