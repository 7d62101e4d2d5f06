/*
 * Moxy presenter that loads a private chat's messages with an auth token, pages further ones, and
 * applies chat action events to the shown list. Requests run on the io scheduler and deliver on
 * the main thread. Their results, their errors and a start value all reach a ChatPresenterHandler,
 * and its second argument tells the streams apart. Paging state lives in page and chats, which
 * applyChatAction also edits.
 */
package by.dorrinix.chat.feature.privateChat

import analytics.AnalyticsTracker
import android.os.Handler
import android.os.Looper
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.core.backend.ChatBackend
import by.dorrinix.chat.core.backend.ChatErrorMapper
import by.dorrinix.chat.core.entity.Action
import by.dorrinix.chat.core.entity.chat.ChatFull
import by.dorrinix.chat.core.entity.chat.Page
import by.dorrinix.chat.core.moxy.BaseMvpPresenter
import connectivity.ConnectivityState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import moxy.InjectViewState
import paging.PagingListener
import rx.mapErrors
import app.scheduler.SchedulerProvider

@InjectViewState
class ChatPresenter(
    @JvmField val onlinerAccountManager: OnlinerAccountManager,
    @JvmField val chatBackend: ChatBackend,
    private val schedulers: SchedulerProvider,
    private val connectivity: Observable<ConnectivityState>,
    @JvmField val chatId: String
) : BaseMvpPresenter<ChatView>(), PagingListener {
    companion object {
        /** The chat API's error mapper, for this screen's requests. */
        @JvmField
        val backend = ChatErrorMapper()

        /**
         * Проставляет действие чату с идентификатором targetChatId и обновляет список.
         * События, пришедшие для другого пользователя, пропускаются.
         */
        @JvmStatic
        fun applyChatAction(action: Action?,
                            presenter: ChatPresenter,
                            userId: Long?,
                            targetChatId: String?) {
            // A null userId applies to anyone. Otherwise it must match the current user, so while
            // no user has been read, any event carrying a userId is dropped.
            if (userId != null && userId != presenter.currentUser?.id) return
            targetChatId?.let { chatId ->
                val chats = presenter.chats
                // The list is rebuilt, swapping only the matching chat for a copy with the new
                // action (a null action clears it). It is then written back into the same chats
                // instance.
                val statuses = ArrayList<ChatFull>()
                chats.forEach { current ->
                    if (chatId == current.id) {
                        statuses.add(current.copy(chatAction = action))
                    } else statuses.add(current)
                }
                chats.clear()
                chats.addAll(statuses)
                presenter.viewState.updateChatList(chats)
            }
        }
    }

    private var refreshDisposable: Disposable? = null
    private var stateDisposable: Disposable? = null
    private var currentUser: User? = null
    @JvmField
    var hasLoaded = false
    @JvmField
    var page = Page(null, 1, null)
    @JvmField
    val chats = ArrayList<ChatFull>()
    val typingHandler = Handler(Looper.getMainLooper())

    /**
     * True before any lastMessageId is known, or when a page's item count differs from its limit.
     * For example, with lastMessageId set, items 20 and limit 20 give false.
     */
    override fun hasNextPage() = page.lastMessageId == null || page.items != page.limit

    override fun loadNextPage() {
        refreshChats()
    }

    /** The footer's retry loads the next page again. */
    fun onFooterClicked() {
        refreshChats()
    }

    /**
     * Needs a known lastMessageId and no page request in flight, meaning refreshDisposable is null
     * or already disposed; that is why it is kept apart from destroyDisposables.
     */
    override fun canLoadMore() = page.lastMessageId != null && refreshDisposable?.isDisposed ?: true

    // получение сообщений - при первичной подгрузке
    fun loadMessages() {
        // Defaults to 0. With more than 30 chats held it becomes their count, so 45 chats ask for
        // 45 at once, while 20 chats still pass 0.
        val defaultPage = Ref.IntRef()
        if (chats.isNotEmpty() && chats.size > 30) defaultPage.element =
            chats.size
        if (chatId.isNotEmpty()) {
            // startWith emits the callable's value before the response, and onErrorReturn turns a
            // failure into a value, so the handler receives both through onNext.
            onlinerAccountManager.getAuthToken()
                .flatMap { authData: String -> chatBackend.loadPrivateChat(authData, chatId, defaultPage.element, null) }
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .mapErrors(backend)
                .toObservable()
                .map(ChatResponseFunction.chatsSuccess)
                .onErrorReturn(ChatResponseFunction.chatsError)
                .startWith(Single.fromCallable(ChatRequestCallable.requestFirst))
                .subscribe(ChatPresenterHandler(this, 0))
                .apply { destroyDisposables.add(this) }
        }
    }

    fun refreshChats() {
        // Requests the page after lastMessageId with page.limit items; the page functions map the
        // result, and the handler gets it tagged 1.
        onlinerAccountManager.getAuthToken()
            .flatMap { authData: String -> chatBackend.loadPrivateChat(authData, chatId, page.limit, page.lastMessageId) }
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .mapErrors(backend)
            .toObservable()
            .map(ChatResponseFunction.pageSuccess)
            .onErrorReturn(ChatResponseFunction.pageError)
            .startWith(Single.fromCallable(ChatRequestCallable.requestSecond))
            .subscribe(ChatPresenterHandler(this, 1))
            .apply { refreshDisposable = this }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These two are disposed here because neither is in destroyDisposables.
        refreshDisposable?.dispose()
        stateDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val chatInfo = HashMap<String?, Action>()
        // Events that are not a Triple are ignored. The rest must hold an Action, a Long or null
        // user id and a String or null chat id, or the casts throw.
        stateDisposable = AnalyticsTracker.events.subscribe { event ->
            val (action, userId, targetChatId) = event as? Triple<*, *, *> ?: return@subscribe
            chatInfo[targetChatId as String?] = action as Action
            applyChatAction(action, this, userId as Long?, targetChatId)
        }
        // Until this is set, applyChatAction drops every event that carries a user id.
        currentUser = onlinerAccountManager.getUser()
        loadMessages()
        // Connectivity changes reach the handler tagged 3, on the main thread.
        connectivity.subscribeOn(SchedulerProvider.ioScheduler()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChatPresenterHandler(this, 3)).apply { destroyDisposables.add(this) }
    }
}
