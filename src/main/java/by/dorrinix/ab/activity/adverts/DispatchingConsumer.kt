package by.dorrinix.ab.activity.adverts

import android.text.TextUtils

import advert.mapping.AdvertCreationConsumer
import advert.mapping.AdvertCreationPresenter
import advert.AdvertDetails
import advert.AdvertsOptionCar
import app.review.ReviewsModelDetailsEntity
import review.model.ReviewsStatsEntity
import advert.seller.AdvertState
import app.bookmarks.BookmarksUpdateEvent
import app.advert.entity.AdvertEntity
import app.advert.entity.AdvertUpEntity
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsPresenter
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesPresenter
import by.dorrinix.ab.activity.review_listing.ReviewListingPresenter
import by.dorrinix.ab.epoxy_holders.review.InputFieldHolder
import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldEditModel
import by.dorrinix.ab.epoxy_holders.review.ReviewTextListener
import by.dorrinix.ab.presenter.AdvertCreationCarColorPresenter
import by.dorrinix.ab.presenter.SendAppReviewPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.user_filter.UserFilter
import by.dorrinix.chat.core.entity.chat.ChatHistory
import by.dorrinix.chat.core.entity.chat.ChatPermissions
import by.dorrinix.chat.core.entity.events.centrifuge.ActionEndEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ActionStartEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ChatDeletedEvent
import by.dorrinix.chat.core.entity.message.DeleteMessages
import by.dorrinix.chat.feature.messaging.DirectChatPresenter
import by.dorrinix.chat.feature.messaging.ChatLoadJob
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import review.ReviewListingEntity
import app.chat.history.ChatStore
import app.events.InternetEvent
import app.reviews.AdvertPhotosSupplier
import filters.FilterResult
import app.errors.ErrorMessageException
import app.errors.HttpErrorException
import app.errors.ReadFailureException
import app.errors.NotFoundException
import app.errors.ServerMessageException
import app.errors.KeyedErrorException
import events.BookmarkEvents
import functional.ValueConsumer
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.review.entity.ReviewEntity
import settings.NotificationSettings2
import app.scheduler.SchedulerProvider
import common.ReviewsWithStats
import typing.TypingTimeout
import by.dorrinix.chat.feature.messaging.SortComparator


/**
 * Consumer shared by several screens: [kind] selects the handler, [first] is usually the
 * owning presenter and [second] an extra argument captured for that handler.
 */
class DispatchingConsumer(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : ValueConsumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // The value of kind fixes which types first and second must hold. A consumer built with
        // the wrong pair for its kind fails here with a ClassCastException on the first value it
        // receives, not at construction.
        when (kind) {
            // Kinds 0 to 5, 10 to 14, 19, 20 and 22 all go through handleNetworkResult, which
            // switches on kind again. Every kind routed there needs a branch in that function too,
            // or it lands in that function's final branch.
            0, 1, 2, 3, 4, 5 -> handleNetworkResult(value as Result)
            6 -> {
                val chars = value as CharSequence
                val editModel = first as ReviewFieldEditModel
                val listener = editModel.changeListener
                val holder = second as InputFieldHolder
                // When the holder has no field, the update is sent under an empty key rather than
                // skipped.
                listener.updateField(chars.toString(), holder.validator?.fieldType ?: "")
                // Every edit clears the visible error and withdraws all error keys listed for this
                // field, even when the new text is still invalid.
                holder.container.error = null
                holder.validator?.fieldErrorTypes?.forEach {
                    editModel.changeListener.removeErrorInField(it as String)
                }
            }
            /* Left out: kinds of this merged consumer from another version of the app (a second deep-link router, chat action publishing and chat list updates); nothing constructs them: NavigationRouterActivity resolves links and the chat presenters handle these events themselves.
            7, 8, 9 -> handleFlag(value as Boolean)
            10, 11, 12, 13, 14 -> handleNetworkResult(value as Result<*>)
            15 -> {
                val refreshCredentials = value as UserRefreshCredentials
                val accountStore = first as AccountStore
                // The token type is built from the account type. An account type "a" stores the
                // token under "a.user".
                accountStore.accountManager.setAuthToken(
                    second as Account,
                    String.format("%s.user", accountStore.accountType()),
                    refreshCredentials.token,
                )
            }
            16 -> {
                if (value is SendActionEvent) {
                    val userId = value.userId
                    val type = value.type.toApiValue()
                    val actionType = value.action.toApiValue()
                    val payload = ActionPayload()
                    payload.chatId = value.chatId
                    payload.type = type
                    payload.action = actionType
                    try {
                        // The dollar sign is escaped so Kotlin does not read it as a template.
                        // With userId 42 the channel is "$public:chats.user.42". A failed publish
                        // is only logged, so one lost typing notice does not end the event stream.
                        val channel = String.format("\$public:chats.user.%d", userId)
                        CentrifugeClient.publish(payload, channel)
                    } catch (e: Exception) {
                        Logger.tree.logException(e)
                    }
                } else if (value is SubscribeOpponentEvent) {
                    val callback = second as SubscriptionCallback
                    val channels = ArrayList<String>()
                    val userId = value.userId
                    // An opponent is followed on two channels, activity and chats. The unsubscribe
                    // branch must build exactly the same two names, or the subscriptions stay
                    // open.
                    channels.add(String.format("\$public:activity.user.%d", userId))
                    channels.add(String.format("\$public:chats.user.%d", userId))
                    CentrifugeClient.subscribe(callback, channels)
                } else if (value is UnsubscribeOpponentEvent) {
                    val callback = second as SubscriptionCallback
                    val channels = ArrayList<String>()
                    val userId = value.userId
                    channels.add(String.format("\$public:activity.user.%d", userId))
                    channels.add(String.format("\$public:chats.user.%d", userId))
                    CentrifugeClient.unsubscribe(callback, channels)
                }
            }
            17 -> {
                // Any value reaching this kind causes the same emission for the captured Uri. The
                // value itself is never read.
                val subject = first as io.reactivex.rxjava3.subjects.b_2<Any>
                val uri = (second as Uri).toString()
                subject.f(ValuePair(uri, 100))
                subject.b()
            }
            */
            7, 8, 9 -> handleFlag(value == true)
            10, 11, 12, 13, 14 -> handleNetworkResult(value as Result)
            18 -> {
                val loaded = value as ChatHistory
                val store = (first as ChatStore).historyCache
                val channel = second as String
                // A page is applied only while its channel is still in the store. If the entry was
                // removed first, the loaded page is dropped.
                val entry = store.entries[channel]
                if (entry != null) {
                    val nextPage = loaded.page
                    val messages = loaded.messages
                    val history = entry.messages
                    // Messages are appended after the ones already held, and nextPage is
                    // overwritten, so pages must arrive in request order.
                    history.messages.addAll(messages)
                    history.page = nextPage
                }
            }
            19, 20 -> handleNetworkResult(value as Result)
            21 -> {
                if (value is ActionStartEvent.ActionStartData) {
                    val chatId = value.chatId
                    // The open chat's id (channel) is read from DirectChatPresenter itself,
                    // not from this presenter. Events for any other chat are ignored; the event
                    // names no user.
                    if (chatId == DirectChatPresenter.channel) {
                        val presenter = first as DirectChatPresenter
                        run {
                            val timeout = second as TypingTimeout
                            timeout.action = value.action
                            timeout.chatId = chatId
                            val handler = presenter.handler
                            // Removing the pending timeout before posting keeps at most one queued
                            // per presenter. Each new start event pushes the expiry to 5.1 seconds
                            // after the latest one.
                            handler.removeCallbacks(timeout)
                            // typing indicator expires unless a new start event arrives
                            handler.postDelayed(timeout, 5100L)
                            presenter.viewState.updateChatActionStarted(value)
                        }
                    }
                } else if (value is ActionEndEvent.ActionEndData) {
                    if (value.chatId == DirectChatPresenter.channel) {
                        val presenter = first as DirectChatPresenter
                        run {
                            presenter.viewState.updateChatActionEnded(value)
                        }
                    }
                } else if (value is InternetEvent) {
                    // Only the first reconnect after a loss triggers a reload. Later non-lost
                    // events find connectionLost false and do nothing.
                    if (value.isLost) {
                        (first as DirectChatPresenter).connectionLost = true
                    } else {
                        val presenter = first as DirectChatPresenter
                        if (presenter.connectionLost) {
                            presenter.connectionLost = false
                            presenter.loadHistory(true)
                        }
                    }
                } else if (value is ActivityUpdatedEvent.ActivityUpdatedData) {
                    val presenter = first as DirectChatPresenter
                    // The event names no user: it comes from the open chat's opponent subscription.
                    val opponentId = presenter.participants?.firstOrNull { it.id != presenter.user?.id }?.id
                    if (opponentId != null) {
                        // The opponent's activity is written into every stored history that lists
                        // them, not only the open chat.
                        for (entry in presenter.chatController.chatInteractor.historyCache.entries.values) {
                            val participants = entry.messages.participants
                            val index = participants.indexOfFirst { it.id == opponentId }
                            if (index != -1) {
                                // Participants are replaced with copies rather than changed in
                                // place, so the list slot must be reassigned.
                                participants[index] = participants[index].copy(onlineStatus = value)
                            }
                        }
                        presenter.viewState.updateStatus(value.status, value.lastActivity)
                    }
                } else if (value is ChatDeletedEvent.ChatDeletedData) {
                    val presenter = first as DirectChatPresenter
                    if (DirectChatPresenter.channel == value.delete.chatId) {
                        presenter.viewState.onChatDeleted()
                    }
                } else if (value is ChatPermissions) {
                    /* Left out, as above.
                    (first as DirectChatPresenter).viewState.applyPermissions(value)
                }
            }
            22 -> handleNetworkResult(value as Result<*>)
            23 -> {
                // The chat list screen handles each event type in its own branch below. Any other
                // value type is silently ignored.
                if (value is ChatUpdatedEvent.ChatUpdatedData) {
                    val presenter = first as ChatPresenter
                    val updatedChat = value.chat
                    // Updates for chats outside this presenter's group are ignored.
                    if (updatedChat.groupId == presenter.groupId) {
                        val list = presenter.chats
                        val result = ArrayList<ChatFull>()
                        var updated = false
                        for (full in list) {
                            if (updatedChat.id == full.id) {
                                // Only lastMessage is taken from the update; the stored chat's
                                // other fields are kept. A chat not yet in the list is appended
                                // whole and then placed by the sort.
                                result.add(full.copy(lastMessage = updatedChat.lastMessage))
                                updated = true
                                continue
                            }
                            result.add(full)
                        }
                        if (!updated) {
                            result.add(updatedChat)
                        }
                        // Every branch that can change ordering re-sorts with the same comparator.
                        // The list object is kept, and only its contents are replaced before it is
                        // passed to the view.
                        val sorted = result.sortedWith(SortComparator(15))
                        list.clear()
                        list.addAll(sorted)
                        presenter.viewState.showChats(list)
                    }
                } else if (value is ChatDeletedEvent.ChatDeletedData) {
                    val chatId = value.chat.id
                    if (chatId != null) {
                        val presenter = first as ChatPresenter
                        // A delete event without a chat id changes nothing.
                        val remaining = presenter.chats.filter { it.id != chatId }
                        val sorted = remaining.sortedWith(SortComparator(15))
                        val list = presenter.chats
                        list.clear()
                        list.addAll(sorted)
                        presenter.viewState.showChats(list)
                    }
                } else if (value is ChatReadEvent.ChatReadData) {
                    // Read, group id and chat id must all be present, and the group must match,
                    // before anything is marked.
                    val read = value.read
                    if (read != null) {
                        val groupId = read.groupId
                        if (groupId != null) {
                            val presenter = first as ChatPresenter
                            if (groupId == presenter.groupId) {
                                val chatId = read.chatId
                                if (chatId != null) {
                                    val list = presenter.chats
                                    val result = ArrayList<ChatFull>()
                                    for (full in list) {
                                        if (full.id == chatId) {
                                            // Only the last message is flagged as read. A chat
                                            // with no last message stays as it is.
                                            result.add(full.copy(lastMessage = full.lastMessage?.copy(isRead = true)))
                                            continue
                                        }
                                        result.add(full)
                                    }
                                    val sorted = result.sortedWith(SortComparator(15))
                                    list.clear()
                                    list.addAll(sorted)
                                    presenter.viewState.showChats(list)
                                }
                            }
                        }
                    }
                } else if (value is ActionStartEvent.ActionStartData) {
                    val userId = value.userId
                    val chatId = value.chatId
                    if (chatId != null) {
                        val runnables = second as HashMap<String, ChatLoadRunnable>
                        val presenter = first as ChatPresenter
                        // One runnable per chat id is created lazily and then reused, so repeated
                        // start events for a chat restart the same 5.1 second timer.
                        var runnable = runnables[chatId]
                        if (runnable == null) {
                            runnable = ChatLoadRunnable(presenter)
                            runnables[chatId] = runnable
                        }
                        runnable.chatId = chatId
                        presenter.typingHandler.removeCallbacks(runnable)
                        presenter.typingHandler.postDelayed(runnable, 5100L)
                        ChatPresenter.updateTyping(value.action, presenter, userId, chatId)
                    }
                } else if (value is ActionEndEvent.ActionEndData) {
                    val chatId = value.chatId
                    if (chatId != null) {
                        val runnables = second as HashMap<String, ChatLoadRunnable>
                        val presenter = first as ChatPresenter
                        // The runnable is dropped from the map as well as cancelled, so the next
                        // start event for this chat creates a fresh one.
                        val runnable = runnables.remove(chatId)
                        if (runnable != null) {
                            presenter.typingHandler.removeCallbacks(runnable)
                        }
                        // Passing a null action clears the typing state for this user in this
                        // chat.
                        ChatPresenter.updateTyping(null, presenter, value.userId, chatId)
                    }
                } else if (value is CountersUpdatedEvent.CountersUpdatedData) {
                    val counters = value.counters
                    if (counters != null) {
                        val presenter = first as ChatPresenter
                        val result = ArrayList<ChatFull>()
                        // Counter updates change only values, never order, so the list is not
                        // re-sorted here.
                        for (full in presenter.chats) {
                            val chatCounter = counters.chat
                            if (full.id == chatCounter?.chatId) {
                                result.add(
                                    full.copy(counters = full.counters?.copy(unreadCounter = chatCounter!!.unreadCount)),
                                )
                                continue
                            }
                            result.add(full)
                        }
                        val list = presenter.chats
                        list.clear()
                        list.addAll(result)
                        presenter.viewState.showChats(list)
                    }
                } else if (value is ChatGroupUpdatedEvent.ChatGroupUpdatedData) {
                    val presenter = first as ChatPresenter
                    val updatedGroup = value.group
                    // An update whose group is null matches only when this presenter's groupId is
                    // null as well.
                    if (updatedGroup?.groupId == presenter.groupId) {
                        presenter.viewState.updateGroup(updatedGroup)
                    }
                } else if (value is ChatGroupDeletedEvent.ChatGroupDeletedData) {
                    val groupId = value.groupId
                    if (groupId != null) {
                        val presenter = first as ChatPresenter
                        if (groupId == presenter.groupId) {
                            presenter.viewState.onGroupDeleted()
                        }
                    }
                }
            }
            else -> {
                // Every event reaching the service chat screen is logged before it is handled,
                // including types no branch below handles.
                val log = Logger.tree
                log.tag("LISTENER_EVENT_EVENT")
                log.log("event - $value")
                // The service chat list is keyed by group, not by chat: matching in the branches
                // below uses groupId.
                if (value is ChatGroupUpdatedEvent.ChatGroupUpdatedData) {
                    var updatedGroup = value.group
                    if (updatedGroup != null) {
                        val presenter = first as ServiceChatPresenter
                        val groupId = updatedGroup.groupId
                        // Pending counters are removed whether or not they get applied. A group
                        // that is already listed discards them, and they can never be reused by a
                        // later update.
                        val pendingCounters = presenter.pendingCounters.remove(groupId)
                        val list = presenter.chats
                        val index = list.indexOfFirst { it.groupId == groupId }
                        // counters that arrived before the group itself are applied to a new group
                        if (index == -1 && pendingCounters != null) {
                            updatedGroup = updatedGroup.copy(
                                counters = ChatCounters(
                                    pendingCounters.group?.unreadCount,
                                    pendingCounters.chat?.unreadCount,
                                ),
                            )
                        }
                        val result = ArrayList<ChatFull>()
                        var updated = false
                        for (full in list) {
                            // An existing row takes id, entity, participants, last message and
                            // permissions from the update. Its own counters are kept, so counters
                            // parked for an already listed group never reach it.
                            if (updatedGroup.groupId == full.groupId) {
                                result.add(
                                    full.copy(
                                        id = updatedGroup.id,
                                        entity = updatedGroup.entity,
                                        participants = updatedGroup.participants,
                                        lastMessage = updatedGroup.lastMessage,
                                        permissions = updatedGroup.permissions,
                                    ),
                                )
                                updated = true
                                continue
                            }
                            result.add(full)
                        }
                        if (!updated) {
                            result.add(updatedGroup)
                        }
                        val sorted = result.sortedWith(SortComparator(15))
                        list.clear()
                        list.addAll(sorted)
                        presenter.viewState.showChats(list)
                    }
                } else if (value is ChatGroupDeletedEvent.ChatGroupDeletedData) {
                    val groupId = value.groupId
                    if (groupId != null) {
                        val presenter = first as ServiceChatPresenter
                        // Deleting a group removes every row with that group id.
                        val remaining = presenter.chats.filter { it.groupId != groupId }
                        val sorted = remaining.sortedWith(SortComparator(15))
                        val list = presenter.chats
                        list.clear()
                        list.addAll(sorted)
                        presenter.viewState.showChats(list)
                    }
                } else if (value is ChatReadEvent.ChatReadData) {
                    val read = value.read
                    if (read != null) {
                        val groupId = read.groupId
                        if (groupId != null) {
                            val presenter = first as ServiceChatPresenter
                            val result = ArrayList<ChatFull>()
                            for (full in presenter.chats) {
                                // Unlike the chat list, a read event marks the last message read
                                // in every row of the group, without checking a chat id.
                                if (full.groupId == groupId) {
                                    result.add(full.copy(lastMessage = full.lastMessage?.copy(isRead = true)))
                                    continue
                                }
                                result.add(full)
                            }
                            val sorted = result.sortedWith(SortComparator(15))
                            val list = presenter.chats
                            list.clear()
                            list.addAll(sorted)
                            presenter.viewState.showChats(list)
                        }
                    }
                } else if (value is ActionStartEvent.ActionStartData) {
                    val userId = value.userId
                    val chatId = value.chatId
                    if (chatId != null) {
                        val tasks = second as HashMap<String, ServiceChatLoadTask>
                        val presenter = first as ServiceChatPresenter
                        var task = tasks[chatId]
                        if (task == null) {
                            task = ServiceChatLoadTask(presenter)
                            tasks[chatId] = task
                        }
                        task.chatId = chatId
                        presenter.typingHandler.removeCallbacks(task)
                        presenter.typingHandler.postDelayed(task, 5100L)
                        ServiceChatPresenter.updateTyping(value.action, presenter, userId, chatId)
                    }
                } else if (value is ActionEndEvent.ActionEndData) {
                    val chatId = value.chatId
                    if (chatId != null) {
                        val tasks = second as HashMap<String, ServiceChatLoadTask>
                        val presenter = first as ServiceChatPresenter
                        val task = tasks.remove(chatId)
                        if (task != null) {
                            presenter.typingHandler.removeCallbacks(task)
                        }
                        ServiceChatPresenter.updateTyping(null, presenter, value.userId, chatId)
                    }
                } else if (value is CountersUpdatedEvent.CountersUpdatedData) {
                    val counters = value.counters
                    if (counters != null) {
                        val presenter = first as ServiceChatPresenter
                        val result = ArrayList<ChatFull>()
                        // Group counters are parked in pendingCounters before the rows are
                        // updated. If the group is not listed yet, the next group update for it
                        // can still pick them up.
                        val groupCounter = counters.group
                        if (groupCounter != null) {
                            val groupId = groupCounter.groupId
                            if (groupId != null) {
                                presenter.pendingCounters.put(groupId, counters)
                            }
                        }
                        for (full in presenter.chats) {
                            val sameGroup = full.groupId == groupCounter?.groupId
                            val chatCounters = full.counters
                            // The group counter goes only to rows in the group whose entity author
                            // is the current user. Other rows in the group fall through to the
                            // per-chat match below.
                            if (sameGroup) {
                                val authorId = full.entity?.author?.id
                                if (authorId == presenter.user?.id) {
                                    result.add(
                                        full.copy(
                                            counters = chatCounters?.copy(groupUnreadCounter = groupCounter?.unreadCount),
                                        ),
                                    )
                                    continue
                                }
                            }
                            // A row matching neither the group rule nor the chat id is copied
                            // unchanged, and the order stays as it was.
                            val chatCounter = counters.chat
                            if (full.id == chatCounter?.chatId) {
                                result.add(
                                    full.copy(counters = chatCounters?.copy(unreadCounter = chatCounter!!.unreadCount)),
                                )
                                continue
                            }
                            result.add(full)
                        }
                        val list = presenter.chats
                        list.clear()
                        list.addAll(result)
                        presenter.viewState.showChats(list)
                    }
                    */
                    (first as DirectChatPresenter).viewState.updateChatPermissions(value)
                }
            }
        }
    }

    /**
     * Dispatches on the same kind as accept. Only Empty, Failure and Success results are handled;
     * any other Result subtype is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleNetworkResult(result: Result) {
        when (kind) {
            0 -> {
                // A failed lookup clears the filter, specification and summary together, and the
                // view is shown the cleared null summary.
                if (result is Failure) {
                    Logger.tree.logThrowable(result.error)
                    val presenter = first as AdvertsActivityPresenter
                    presenter.optionCar = null
                    presenter.reviewsStats = null
                    presenter.modelDetails = null
                    presenter.viewState.showStats(presenter.modelDetails)
                } else if (result is Success) {
                    val presenter = first as AdvertsActivityPresenter
                    // The filter is the one captured when the request was made, so the stored
                    // summary and filter always describe the same car. The pair holds the summary
                    // first and the specification second.
                    presenter.optionCar = second as AdvertsOptionCar?
                    val pair = result.value as ReviewsWithStats
                    presenter.reviewsStats = pair.second as ReviewsStatsEntity?
                    presenter.modelDetails = pair.first as ReviewsModelDetailsEntity?
                    presenter.viewState.showStats(presenter.modelDetails)
                }
            }
            1 -> {
                // Progress is hidden on both outcomes; the captured callback runs only on success.
                if (result is Failure) {
                    val presenter = first as AdvertsActivityPresenter
                    presenter.viewState.showUserFilterProgress(false)
                    presenter.handleError(result.error)
                } else if (result is Success) {
                    (first as AdvertsActivityPresenter).viewState.showUserFilterProgress(false)
                    (second as (() -> Unit)?)?.invoke()
                }
            }
            2 -> {
                // Empty is handled before any final result: the list is updated at once with true
                // as the last argument. A failure other than NotFoundError reapplies it with
                // false.
                if (result is Empty) {
                    val presenter = first as FavoriteAdvertsPresenter
                    val advert = second as AdvertEntity
                    val advertId = advert.id
                    applyBookmarkProgress(presenter, advertId, true)
                } else if (result is Failure) {
                    val log = Logger.tree
                    val advert = second as AdvertEntity
                    val message = "Remove bookmark ${advert.id} failed."
                    val error = result.error
                    log.logErrorMessage(error, message)
                    val advertId = advert.id
                    // NotFoundError is handled exactly like success: the same BookmarkChangedEvent
                    // with false is posted, and no error is shown.
                    if (error is NotFoundException) {
                        BookmarkEvents.post(BookmarksUpdateEvent(advertId, false))
                    } else {
                        val presenter = first as FavoriteAdvertsPresenter
                        applyBookmarkProgress(presenter, advertId, false)
                        // Messages are tried in order: no connection, then the first HTTP error
                        // pair, then the server message, then a generic one. An HttpError without
                        // pairs shows nothing.
                        if (error is ReadFailureException) {
                            presenter.viewState.showSnackbarError(R.string.message_error_no_internet_available, null)
                        } else if (error is HttpErrorException) {
                            val errors = error.httpErrorsMessages
                            if (errors != null) {
                                val pairs = errors.collectErrors()
                                if (!pairs.isEmpty()) {
                                    // Only the second value of the first pair is shown; any other
                                    // pairs are dropped.
                                    presenter.viewState.showSnackbarError(
                                        null, pairs[0].second,
                                    )
                                }
                            }
                        } else if (error is ServerMessageException) {
                            presenter.viewState.showSnackbarError(null, error.message)
                        } else {
                            presenter.viewState.showSnackbarError(null, null)
                        }
                    }
                } else if (result is Success) {
                    val advertId = (second as AdvertEntity).id
                    BookmarkEvents.post(BookmarksUpdateEvent(advertId, false))
                }
            }
            3 -> {
                if (result is Failure) {
                    val presenter = first as FavoriteSearchesPresenter
                    val search = presenter.filters
                    if (search != null) {
                        // On failure the settings are shown reset to the defaults (no channels,
                        // no id), then the error is handled. With no current result only the
                        // error is handled.
                        presenter.viewState.showFilter(
                            FilterResult.copy(search, null, NotificationSettings2(null, null, null, 7), 1),
                        )
                    }
                    FavoriteSearchesPresenter.handleError(presenter, result.error)
                } else if (result is Success) {
                    val presenter = first as FavoriteSearchesPresenter
                    val search = presenter.filters
                    // On success the captured settings replace the result's settings, and they may
                    // be null.
                    val updated = if (search != null) FilterResult.copy(search, null, second as NotificationSettings2?, 1) else null
                    presenter.filters = updated
                    if (updated != null) {
                        presenter.viewState.showFilter(updated)
                    }
                }
            }
            4 -> {
                if (result is Empty) {
                    val presenter = first as ReviewListingPresenter
                    // Empty marks loading but does not render. The next render happens only after
                    // a Failure or Success.
                    presenter.listing = ReviewListingEntity.copy(presenter.listing, null, null, null, true, false, 7)
                } else if (result is Failure) {
                    val presenter = first as ReviewListingPresenter
                    presenter.listing = ReviewListingEntity.copy(presenter.listing, null, null, null, false, true, 5)
                    presenter.viewState.showReviewList(presenter.listing, false, false)
                } else if (result is Success) {
                    val presenter = first as ReviewListingPresenter
                    val query = second as String
                    presenter.listing = ReviewListingEntity.copy(
                        presenter.listing,
                        null,
                        ReviewsWithStats(query, result.value),
                        null,
                        false,
                        false,
                        5,
                    )
                    presenter.viewState.showReviewList(presenter.listing, false, false)
                }
            }
            5 -> {
                if (result is Failure) {
                    val presenter = first as ReviewListingPresenter
                    // A failure clears the whole filter store, not just the summary.
                    presenter.filterOptionsHolder.clear()
                    presenter.listing = ReviewListingEntity.copy(presenter.listing, null, null, null, false, false, 27)
                    presenter.viewState.showReviewList(presenter.listing, false, false)
                } else if (result is Success) {
                    val presenter = first as ReviewListingPresenter
                    val pair = result.value as ReviewsWithStats
                    presenter.listing = ReviewListingEntity.copy(
                        presenter.listing,
                        null,
                        null,
                        pair.first as ReviewsModelDetailsEntity?,
                        false,
                        false,
                        27,
                    )
                    // The car filter of the request and its stats are kept on the presenter, so
                    // they always match after a success.
                    presenter.filter = second as AdvertsOptionCar?
                    presenter.reviewStats = pair.second as ReviewsStatsEntity?
                    presenter.viewState.showReviewList(presenter.listing, false, false)
                }
            }
            10 -> {
                if (result is Failure) {
                    Logger.tree.logThrowable(result.error)
                } else if (result is Success) {
                    val presenter = first as AdvertCreationPresenter
                    val storage = presenter.storage
                    val details = second as AdvertDetails
                    // The advert id is stored before the state and photos are applied.
                    storage.key = details.id
                    val pair = result.value as ReviewsWithStats
                    val advertState = pair.first as AdvertState
                    presenter.storage.value = advertState
                    val photos = pair.second as List<Any?>
                    // Photos are loaded on the background scheduler and delivered on the main
                    // thread. The observer is kept in presenter.disposables alongside the
                    // presenter's other subscriptions.
                    val loadPhotos = AdvertPhotosSupplier(photos, presenter.countryDataSource, 2)
                    val scheduled = io.reactivex.rxjava3.core.Observable.defer { loadPhotos.get() as io.reactivex.rxjava3.core.Observable<Any> }
                        .subscribeOn(SchedulerProvider.ioScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                        AdvertCreationConsumer(presenter, 2),
                        AdvertCreationConsumer(presenter, 3), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                    )
                    scheduled.subscribe(observer)
                    presenter.disposables.add(observer)
                }
            }
            11 -> {
                if (result is Success) {
                    val presenter = first as AdvertCreationCarColorPresenter
                    // The colours (the fragment takes the "color" entry of the dictionaries). The
                    // captured Dictionary, which may be null, is passed along with them.
                    presenter.viewState.showDictionaries(
                        result.value as List<Dictionary>?,
                        second as Dictionary?,
                    )
                    // showContent always follows showDictionaries on success.
                    presenter.viewState.showContent()
                } else if (result is Failure) {
                    val error = result.error
                    Logger.tree.logErrorMessage(error, "Colors fetching failed.")
                    (first as AdvertCreationCarColorPresenter).viewState.showError(error)
                }
            }
            12 -> {
                // Empty turns loading on; both final outcomes turn it off before anything else is
                // shown.
                if (result is Empty) {
                    (first as SendAppReviewPresenter).showLoading(true)
                } else if (result is Failure) {
                    val presenter = first as SendAppReviewPresenter
                    presenter.showLoading(false)
                    val error = result.error
                    Logger.tree.logThrowable(error)
                    // Error text is chosen in order: no connection, API message, validation
                    // description, then generic. An API error with an empty message falls back to
                    // the generic text.
                    if (error is ReadFailureException) {
                        presenter.viewState.showError(null, R.string.message_error_no_internet_available)
                    } else if (error is ErrorMessageException) {
                        if (!TextUtils.isEmpty(error.message)) {
                            presenter.viewState.showError(error.message ?: "", null)
                        } else {
                            presenter.viewState.showError(null, null)
                        }
                    } else if (error is KeyedErrorException) {
                        presenter.viewState.showError(error.messageError ?: "", null)
                    } else {
                        presenter.viewState.showError(null, null)
                    }
                } else if (result is Success) {
                    val presenter = first as SendAppReviewPresenter
                    presenter.showLoading(false)
                    // The thanks screen is shown only when no Int was captured. finishSending runs
                    // in both cases.
                    if (second as Int? == null) {
                        presenter.viewState?.showSuccessMessage()
                    }
                    /* Left out, as above.
                    presenter.viewState.finishSending()
                }
            }
            13 -> {
                if (result is Failure) {
                    val error = result.error
                    Logger.tree.logThrowable(error)
                    // Any failure to resolve the link, supported or not, falls back to opening the
                    // Uri outside the app.
                    if (error is UnsupportedUrlError) {
                        (first as NavigationRouterPresenter).viewState.openExternally(second as Uri)
                    } else {
                        (first as NavigationRouterPresenter).viewState.openExternally(second as Uri)
                    }
                } else if (result is Success) {
                    val urlInfo = result.data as UrlInfo
                    when (urlInfo.type) {
                        UrlType.ADVERT -> {
                            val viewState = (first as NavigationRouterPresenter).viewState
                            val data = urlInfo.data
                            viewState.navigate(AdvertRoute(data?.id))
                        }
                        UrlType.SEARCH -> {
                            val presenter = first as NavigationRouterPresenter
                            val data = urlInfo.data
                            val storage = presenter.searchStorage
                            // A search link without data clears the stored search and opens search
                            // with no filter.
                            if (data == null) {
                                storage.clear()
                                presenter.viewState.navigate(SearchRoute)
                            } else {
                                // Both last-time-up orders and a missing order map to
                                // SortOrder(null, null), meaning no explicit field. This when is
                                // an exhaustive expression, so a new OrderType value will not
                                // compile until it is mapped here.
                                val sortOrder = when (data.order) {
                                    null -> SortOrder(null, null)
                                    OrderType.LAST_TIME_UP_ASC -> SortOrder(null, null)
                                    OrderType.LAST_TIME_UP_DESC -> SortOrder(null, null)
                                    OrderType.CREATED_AT_ASC -> SortOrder("created_at", "asc")
                                    OrderType.CREATED_AT_DESC -> SortOrder("created_at", "desc")
                                    OrderType.PRICE_ASC -> SortOrder("price", "asc")
                                    OrderType.PRICE_DESC -> SortOrder("price", "desc")
                                    OrderType.ODOMETER_ASC -> SortOrder("odometer", "asc")
                                    OrderType.ODOMETER_DESC -> SortOrder("odometer", "desc")
                                    OrderType.YEAR_ASC -> SortOrder("year", "asc")
                                    OrderType.YEAR_DESC -> SortOrder("year", "desc")
                                }
                                // Cars and location start empty; kind 14 fills them once the
                                // dictionaries are available. Missing lists become empty and
                                // missing only-flags become false, while withExchange and
                                // withWarranty pass through as they are.
                                val filter = SearchFilter(
                                    emptyList(),
                                    data.bodyTypes ?: emptyList(),
                                    data.engineTypes ?: emptyList(),
                                    data.transmissions ?: emptyList(),
                                    data.driveTypes ?: emptyList(),
                                    data.withExchange,
                                    data.withWarranty,
                                    data.colors ?: emptyList(),
                                    data.conditions ?: emptyList(),
                                    data.sellerTypes ?: emptyList(),
                                    LocationFilter(),
                                    data.onlyWithPhoto ?: false,
                                    data.onlyWithVin ?: false,
                                    data.onlyNew ?: false,
                                    data.onlyPremium ?: false,
                                    data.onlyWithVideo ?: false,
                                    sortOrder,
                                    data.price ?: AdvertsOptionPrice(),
                                    data.year ?: AdvertsOptionRange(),
                                    data.engineCapacity ?: AdvertsOptionRange(),
                                    data.odometer ?: AdvertsOptionRange(),
                                    data.options,
                                    data.extraParams,
                                )
                                presenter.searchFilter = filter
                                // The filter is saved before dictionaries load. The same filter is
                                // then completed by the kind 14 consumer created below, which also
                                // receives this link data.
                                storage.save(filter, true)
                                val mapped = m0_2(
                                    presenter.dictionaryRepository.allDictionaries()
                                        .mapWith(RouterMappers.DICTIONARIES_MAPPER),
                                    RouterMappers.DICTIONARIES_TRANSFORM,
                                    3,
                                )
                                val withFallback = mapped.resumeOnErrorWith(z_2(RouterFallbacks.DICTIONARIES))
                                val scheduled = RxHelpers.withScheduler(presenter.schedulers, withFallback)
                                    .observeOnScheduler(MainScheduler.get())
                                val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                                    DispatchingConsumer(presenter, data, 14),
                                    DefaultConsumers.ON_ERROR, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                                )
                                scheduled.subscribeObserver(observer)
                                presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                            }
                        }
                        UrlType.FILTERS -> (first as NavigationRouterPresenter).viewState.navigate(FiltersRoute)
                        UrlType.REVIEWS -> {
                            val viewState = (first as NavigationRouterPresenter).viewState
                            val data = urlInfo.data
                            // The user_id extra is read as an Int and widened to the Long the
                            // route takes.
                            val userId = data?.extraParams?.get("user_id")
                            viewState.navigate(ReviewsRoute((userId as Int).toLong()))
                        }
                        UrlType.REVIEW -> {
                            val viewState = (first as NavigationRouterPresenter).viewState
                            val data = urlInfo.data
                            viewState.navigate(ReviewRoute(data?.id))
                        }
                        UrlType.REVIEWS_FILTER -> {
                            val presenter = first as NavigationRouterPresenter
                            // Only the first car of the link is used for the reviews filter.
                            val cars = urlInfo.data?.cars
                            if (cars != null && !cars.isEmpty()) {
                                val deeplink = cars.first()
                                val modelId = deeplink.modelId
                                val schedulers = presenter.schedulers
                                val repository = presenter.dictionaryRepository
                                // Three paths depend on how much of the car is known. With no
                                // model only dictionaries are loaded (mode 0). With a model but no
                                // generations the manufacturer's models are added (mode 1). With
                                // generations, model details are added as well (mode 2).
                                if (modelId == null) {
                                    val mapped = RxHelpers.withScheduler(schedulers, repository.allDictionaries())
                                        .observeOnScheduler(MainScheduler.get())
                                        .mapWith(RouterMappers.REVIEW_DICTIONARIES_MAPPER)
                                    val withFallback = m0_2(mapped, RouterMappers.REVIEW_DICTIONARIES_TRANSFORM, 3)
                                        .resumeOnErrorWith(z_2(RouterFallbacks.REVIEW_DICTIONARIES))
                                    val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                                        ReviewFilterConsumer(presenter, deeplink, 0),
                                        DefaultConsumers.ON_ERROR, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                                    )
                                    withFallback.subscribeObserver(observer)
                                    presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                                } else {
                                    val generations = deeplink.generations
                                    val manufacturerId = deeplink.manufacturerId
                                    if (generations == null) {
                                        val dictionaries = repository.allDictionaries()
                                        val manufacturer = manufacturerId.toString()
                                        val models = ResponseMapping.mapResponse(
                                            repository.api.getManufacturerModels(manufacturer),
                                            repository.responseMapper,
                                        )
                                        val mapped = RxHelpers.withScheduler(
                                            schedulers,
                                            ReactiveSource.zipPair(dictionaries, models, RouterCombiners.MODELS),
                                        ).observeOnScheduler(MainScheduler.get())
                                            .mapWith(RouterMappers.MANUFACTURER_MODELS_MAPPER)
                                        val withFallback = m0_2(mapped, RouterMappers.MANUFACTURER_MODELS_TRANSFORM, 3)
                                            .resumeOnErrorWith(z_2(RouterFallbacks.MANUFACTURER_MODELS))
                                        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                                            ReviewFilterConsumer(presenter, deeplink, 1),
                                            DefaultConsumers.ON_ERROR, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                                        )
                                        withFallback.subscribeObserver(observer)
                                        presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                                    } else {
                                        val dictionaries = repository.allDictionaries()
                                        val manufacturer = manufacturerId.toString()
                                        val models = ResponseMapping.mapResponse(
                                            repository.api.getManufacturerModels(manufacturer),
                                            repository.responseMapper,
                                        )
                                        val details = repository.modelDetails(
                                            manufacturerId.toString(),
                                            deeplink.modelId?.toString() ?: "",
                                        )
                                        val mapped = RxHelpers.withScheduler(
                                            schedulers,
                                            ReactiveSource.zipTriple(
                                                dictionaries,
                                                models,
                                                details,
                                                RouterCombiners.MODEL_DETAILS,
                                            ),
                                        ).observeOnScheduler(MainScheduler.get())
                                            .mapWith(RouterMappers.MODEL_DETAILS_MAPPER)
                                        val withFallback = m0_2(mapped, RouterMappers.MODEL_DETAILS_TRANSFORM, 3)
                                            .resumeOnErrorWith(z_2(RouterFallbacks.MODEL_DETAILS))
                                        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                                            ReviewFilterConsumer(presenter, deeplink, 2),
                                            DefaultConsumers.ON_ERROR, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                                        )
                                        withFallback.subscribeObserver(observer)
                                        presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                                    }
                                }
                            } else {
                                // A filter link without cars opens the reviews filter with nothing
                                // preselected.
                                presenter.openReviewsFilter(null, null, null)
                            }
                        }
                        else -> {}
                    }
                }
            }
            14 -> {
                // Dictionaries are stored on the presenter first, because the manufacturer-only
                // car path below reads them back from the presenter.
                if (result is Success) {
                    val presenter = first as NavigationRouterPresenter
                    val dictionaries = result.data as Map<String, Any?>?
                    presenter.dictionaries = dictionaries
                    val deeplink = second as AdvertDeeplink?
                    val cars = deeplink?.cars
                    val countries = dictionaries?.get("country") as List<Any?>?
                    val countryId = deeplink?.location?.countryId
                    val country = NavigationRouterPresenter.findDictionary(countryId.toString(), countries)
                    val filter = presenter.searchFilter
                    presenter.searchFilter = filter?.copy(location = filter.location?.copy(country = country))
                    // The latch counts one per car, plus one for a region id and one for a city
                    // id. For example, two cars with region and city give 2 + 1 + 1 = 4.
                    var size = cars?.size ?: 0
                    if (deeplink?.location?.regionId != null) {
                        size++
                    }
                    val count = if (deeplink?.location?.cityId != null) size + 1 else size
                    // released once per car and location request; the final step waits for all of them
                    val latch = CountDownLatch(count)
                    if (cars != null && !cars.isEmpty()) {
                        // Each car takes exactly one path and counts the latch down exactly once.
                        // Cars with model and generations and cars with a model only are loaded
                        // asynchronously. A manufacturer-only car is added at once and counts down
                        // here.
                        for (car in cars) {
                            val generations = car.generations
                            val carRepository = presenter.carRepository
                            val modelId = car.modelId
                            if (generations != null && modelId != null) {
                                val manufacturerId = car.manufacturerId
                                val mapped = carRepository.loadModel(manufacturerId.toString(), modelId.toString())
                                    .mapWith(RouterMappers.CAR_GENERATIONS_MAPPER)
                                val withFallback = m0_2(mapped, RouterMappers.CAR_GENERATIONS_TRANSFORM, 3)
                                    .resumeOnErrorWith(z_2(RouterFallbacks.CAR_GENERATIONS))
                                val scheduled = withFallback.subscribeOnScheduler(SchedulerProvider.background())
                                    .observeOnScheduler(MainScheduler.get())
                                val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                                    ReviewCarConsumer(latch, presenter, manufacturerId, car.generations, 1),
                                    DefaultConsumers.ON_ERROR, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                                )
                                scheduled.subscribeObserver(observer)
                                presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                                continue
                            }
                            val manufacturerId = car.manufacturerId
                            if (modelId != null) {
                                val mapped = carRepository.loadModel(manufacturerId.toString(), modelId.toString())
                                    .mapWith(RouterMappers.CAR_MODEL_MAPPER)
                                val withFallback = m0_2(mapped, RouterMappers.CAR_MODEL_TRANSFORM, 3)
                                    .resumeOnErrorWith(z_2(RouterFallbacks.CAR_MODEL))
                                val scheduled = withFallback.subscribeOnScheduler(SchedulerProvider.background())
                                    .observeOnScheduler(MainScheduler.get())
                                val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                                    androidx.activity.result.j_2(latch, presenter, manufacturerId),
                                    DefaultConsumers.ON_ERROR, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                                )
                                scheduled.subscribeObserver(observer)
                                presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                                continue
                            }
                            // A random UUID gives each added car filter a distinct id.
                            val id = UUID.randomUUID().toString()
                            val manufacturers = presenter.dictionaries?.get("manufacturer") as List<Any?>?
                            val manufacturer =
                                NavigationRouterPresenter.findDictionary(manufacturerId.toString(), manufacturers)
                            val carFilter = CarFilter(id, manufacturer, null, emptyList())
                            // A new list is built from the current cars plus the new one, and the
                            // filter is replaced by a copy rather than changed in place.
                            val carFilters = ArrayList<CarFilter>()
                            val currentCars = presenter.searchFilter?.cars
                            if (currentCars != null) {
                                carFilters.addAll(currentCars)
                            }
                            carFilters.add(carFilter)
                            presenter.searchFilter = presenter.searchFilter?.copy(cars = carFilters)
                            latch.countDown()
                        }
                    }
                    val location = deeplink?.location
                    val countryKey = location?.countryId?.toString()
                    val regionKey = location?.regionId?.toString()
                    val locationRepository = presenter.locationRepository
                    // The region request needs both country and region ids.
                    if (countryKey != null && regionKey != null) {
                        val countrySource = locationRepository.countrySource
                        val mapped = ResponseMapping.mapResponse(
                            countrySource.api.getCountryDetails(countryKey),
                            countrySource.responseMapper,
                        ).mapWith(RegionLookup(regionKey, 1))
                            .mapWith(RouterMappers.REGION_MAPPER)
                        val withFallback = m0_2(mapped, RouterMappers.REGION_TRANSFORM, 3)
                            .resumeOnErrorWith(z_2(RouterFallbacks.REGION))
                        val scheduled = withFallback.subscribeOnScheduler(SchedulerProvider.background())
                            .observeOnScheduler(MainScheduler.get())
                        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                            LocationConsumer(latch, presenter, 1),
                            DefaultConsumers.ON_ERROR, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                        )
                        scheduled.subscribeObserver(observer)
                        presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                    }
                    val cityLocation = deeplink?.location
                    val cityCountryKey = cityLocation?.countryId?.toString()
                    val cityRegionKey = cityLocation?.regionId?.toString()
                    val cityKey = cityLocation?.cityId?.toString()
                    // The city request needs country, region and city ids.
                    if (cityCountryKey != null && cityRegionKey != null && cityKey != null) {
                        val mapped = locationRepository.loadCity(cityCountryKey, cityRegionKey, cityKey)
                            .mapWith(RouterMappers.CITY_MAPPER)
                        val withFallback = m0_2(mapped, RouterMappers.CITY_TRANSFORM, 3)
                            .resumeOnErrorWith(z_2(RouterFallbacks.CITY))
                        val scheduled = withFallback.subscribeOnScheduler(SchedulerProvider.background())
                            .observeOnScheduler(MainScheduler.get())
                        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                            LocationConsumer(latch, presenter, 0),
                            DefaultConsumers.ON_ERROR, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                        )
                        scheduled.subscribeObserver(observer)
                        presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                    }
                    // The final step is subscribed on BackgroundSchedulers.IO, off the main thread
                    // where the car and location consumers are delivered.
                    val awaitAll = LatchAwaiter(latch, presenter, 0)
                    z_2(awaitAll)
                        .subscribeOnScheduler(BackgroundSchedulers.IO)
                        .observeOnScheduler(MainScheduler.get())
                        .subscribeObserver(
                            io.reactivex.rxjava3.internal.observers.LambdaObserver(
                                DefaultConsumers.EMPTY,
                                DefaultConsumers.ON_ERROR, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                            ),
                        )
                } else if (result is Failure) {
                    Logger.tree.logThrowable(result.error)
                    */
                    presenter.viewState.finishSuccess()
                }
            }
            19 -> {
                if (result is Failure) {
                    // Success and failure clean up alike: the job's request and the job itself
                    // leave the presenter's maps. Only the outcome is ignored here.
                    val presenter = first as DirectChatPresenter
                    val job = second as ChatLoadJob
                    presenter.pendingMessagesMap.remove(job.chatId)
                    presenter.pendingMessagesMap3.remove(job.chatId)
                } else if (result is Success) {
                    val presenter = first as DirectChatPresenter
                    val job = second as ChatLoadJob
                    presenter.pendingMessagesMap.remove(job.chatId)
                    presenter.pendingMessagesMap3.remove(job.chatId)
                }
            }
            20 -> {
                if (result is Success) {
                    (first as DirectChatPresenter).viewState.notifySelectedMessagesDeleted((second as DeleteMessages).messages)
                } else if (result is Failure) {
                    val presenter = first as DirectChatPresenter
                    val error = result.error
                    // Errors handled by handleCommonError are not shown again here. Otherwise an
                    // API message is shown when it is non-empty, and the generic text is used in
                    // every other case.
                    if (!presenter.handleCommonError(error)) {
                        if (error is ErrorMessageException) {
                            val message = error.message
                            if (message != null && message.length != 0) {
                                presenter.viewState.showMessage(message)
                            } else {
                                presenter.viewState.showToast(R.string.message_error_general)
                            }
                        } else {
                            presenter.viewState.showToast(R.string.message_error_general)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 2: the advert's bookmark progress is shown or hidden in place, at the same position,
     * and the list is shown again.
     */
    private fun applyBookmarkProgress(presenter: FavoriteAdvertsPresenter, advertId: String, inProgress: Boolean) {
        val list = presenter.adverts
        val index = list.indexOfFirst { it.id == advertId }
        if (index != -1) {
            val advert = list[index]
            list[index] = AdvertEntity.copy(
                advert, null, advert.upEntity?.let { AdvertUpEntity.copy(it, false, inProgress, 15) },
                null, null, null, null, false, 0, 4091,
            )
            presenter.viewState.showAdverts(list, false)
        }
    }

    /**
     * Kinds 7 and 8 run on every emission whatever the flag is. Only the last branch reads the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleFlag(value: Boolean) {
        when (kind) {
            // A null callbacks object makes this a no-op. The screens open the review's rating details.
            7 -> (first as ReviewCallbacks?)?.onReviewDeleted(second as ReviewEntity)
            8 -> {
                val listener = first as ReviewTextListener?
                if (listener != null) {
                    val text = second as String
                    // A non-null listener must be a ThirdStepCreatingReviewFragment, or this cast
                    // fails.
                    val fragment = listener as ThirdStepCreatingReviewFragment
                    fragment.resultLauncher.launch(text)
                }
            }
            else -> if (value) {
                (first as ArrayList<UserFilter>).add(second as UserFilter)
            }
        }
    }
}
