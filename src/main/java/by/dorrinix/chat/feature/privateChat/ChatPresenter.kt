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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import moxy.InjectViewState
import paging.PaginationCallback
import rx.mapErrors
import app.scheduler.SchedulerProvider

@InjectViewState
class ChatPresenter(
    private val onlinerAccountManager: OnlinerAccountManager,
    private val chatBackend: ChatBackend,
    private val schedulers: SchedulerProvider,
    private val chatStream: Observable<Triple<Action, Long?, String?>>,
    private val chatId: String
) : BaseMvpPresenter<ChatView>(), PaginationCallback {
    companion object {
        private val backend = ChatErrorMapper()

        /**
         * Проставляет действие чату с идентификатором targetChatId и обновляет список.
         * События, пришедшие для другого пользователя, пропускаются.
         */
        fun applyChatAction(action: Action,
                            presenter: ChatPresenter,
                            userId: Long?,
                            targetChatId: String?) {
            // A null userId applies the action whatever the user; otherwise it must match
            // currentUser.
            if (userId != null && userId != presenter.currentUser?.id) return
            targetChatId?.let { chatId ->
                val chats = presenter.chats
                // The list is rebuilt in the same order, and only the chat whose id matches gets a
                // copy with the new chatAction.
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
    private var hasLoaded = false
    private var page = Page(null, 1, 1)
    private val chats = ArrayList<ChatFull>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Page(null, 1, 1) reports more at start because lastMessageId is null; later, more is
     * reported while items differs from limit.
     */
    override fun hasMore() = page.lastMessageId == null || page.items != page.limit

    override fun refresh() {
        refreshChats()
    }

    /**
     * A null refreshDisposable counts as disposed, so with a known lastMessageId and no refresh
     * yet this reports loading.
     */
    override fun isLoading() = page.lastMessageId != null && refreshDisposable?.isDisposed ?: true

    // получение сообщений - при первичной подгрузке
    fun loadMessages() {
        // The page argument stays 0 unless more than 30 chats are held; then the current count is
        // sent, so 45 chats request 45.
        val defaultPage = Ref.IntRef()
        if (chats.isNotEmpty() && chats.size > 30) defaultPage.element =
            chats.size
        // Nothing is requested for an empty chatId.
        if (chatId.isNotEmpty()) {
            onlinerAccountManager.loginSingle()
                .flatMap { authData -> chatBackend.getChats(authData, chatId, defaultPage.element) }
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .mapErrors(backend)
                .toObservable()
                .map(chatsSuccess)
                .filter(chatsError)
                .startWith(Single.fromCallable(ChatRequestCallable.requestFirst))
                .subscribe { result -> result.second.invoke() }
                .apply { addDisposable(this) }
        }
    }

    fun refreshChats() {
        onlinerAccountManager.loginSingle()
            .flatMap { authData -> chatBackend.getChats(authData, page.lastMessageId) }
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .mapErrors(backend)
            .toObservable()
            .map(pageSuccess)
            .filter(pageError)
            .startWith(Single.fromCallable(ChatRequestCallable.requestSecond))
            .subscribe { result -> result.second.invoke() }
            .apply { refreshDisposable = this }
    }

    override fun onDestroy() {
        super.onDestroy()
        // refreshDisposable is not given to addDisposable, so it is disposed here explicitly.
        refreshDisposable?.dispose()
        stateDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val chatInfo = HashMap<String?, Action>()
        stateDisposable = AnalyticsTracker.events.subscribe { (action, userId, targetChatId) ->
            chatInfo[targetChatId] = action
            applyChatAction(action, this, userId, targetChatId)
        }
        // Until this line currentUser is null, so stream events that carry a non-null userId are
        // skipped.
        currentUser = onlinerAccountManager.user
        loadMessages()
        // Actions are delivered on the main thread, where the chat list is also changed.
        chatStream.subscribeOn(SchedulerProvider.ioScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe { action ->
            applyChatAction(
                action.first,
                this,
                action.second,
                action.third
            )
        }.apply { addDisposable(this) }
    }
}
