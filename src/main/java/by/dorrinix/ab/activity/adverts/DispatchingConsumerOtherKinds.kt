package by.dorrinix.ab.activity.adverts

import android.accounts.Account
import android.net.Uri
import android.text.TextUtils
import advert.mapping.AdvertCreationConsumer
import advert.mapping.AdvertCreationPresenter
import advert.AdvertDetails
import advertmodels.CarFilter
import advert.AdvertsOptionCar
import app.review.ReviewsModelDetailsEntity
import review.model.ReviewsStatsEntity
import advertmodels.LocationFilter
import advertmodels.SearchFilter
import advertmodels.SortOrder
import advert.seller.AdvertState
import io.reactivex.rxjava3.schedulers.Schedulers
import app.bookmarks.BookmarksUpdateEvent
import app.advert.entity.AdvertEntity
import app.advert.entity.AdvertUpEntity
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsPresenter
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesPresenter
import by.dorrinix.ab.activity.review.ReviewCarConsumer
import by.dorrinix.ab.activity.review_listing.ReviewListingPresenter
import by.dorrinix.ab.epoxy_holders.review.InputFieldHolder
import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldEditModel
import by.dorrinix.ab.epoxy_holders.review.ReviewTextListener
import by.dorrinix.ab.presenter.AdvertCreationCarColorPresenter
import by.dorrinix.ab.presenter.SendAppReviewPresenter
import by.dorrinix.ab.repository.model.AdvertDeeplink
import by.dorrinix.ab.repository.model.AdvertsOptionPrice
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.OrderType
import by.dorrinix.ab.repository.model.router.UrlInfo
import by.dorrinix.ab.repository.model.router.UrlType
import by.dorrinix.ab.repository.model.user_filter.UserFilter
import by.dorrinix.ab.router.AdvertRoute
import by.dorrinix.ab.router.FiltersRoute
import by.dorrinix.ab.router.LatchAwaiter
import by.dorrinix.ab.router.LocationConsumer
import by.dorrinix.ab.router.NavigationRouterPresenter
import by.dorrinix.ab.router.ReviewFilterConsumer
import by.dorrinix.ab.router.ReviewRoute
import by.dorrinix.ab.router.ReviewsRoute
import by.dorrinix.ab.router.RouterCombiners
import by.dorrinix.ab.router.RouterFallbacks
import by.dorrinix.ab.router.RouterMappers
import by.dorrinix.ab.router.SearchRoute
import by.dorrinix.authentication.AccountStore
import by.dorrinix.authentication.core.entity.UserRefreshCredentials
import by.dorrinix.centrifuge.CentrifugeManager
import by.dorrinix.chat.core.entity.chat.ChatFull
import by.dorrinix.chat.core.entity.chat.ChatHistory
import by.dorrinix.chat.core.entity.chat.ChatPermissions
import by.dorrinix.chat.core.entity.counters.ChatCounters
import by.dorrinix.chat.core.entity.events.centrifuge.ActionEndEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ActionStartEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ChatDeletedEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ChatGroupDeletedEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ChatGroupUpdatedEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ChatReadEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ChatUpdatedEvent
import by.dorrinix.chat.core.entity.events.centrifuge.CountersUpdatedEvent
import by.dorrinix.chat.core.entity.message.DeleteMessages
import by.dorrinix.chat.feature.messaging.DirectChatPresenter
import by.dorrinix.chat.feature.messaging.OutgoingMessage
import by.dorrinix.chat.feature.privateChat.ChatLoadRunnable
import by.dorrinix.chat.feature.privateChat.ChatPresenter
import by.dorrinix.chat.feature.serviceChat.ServiceChatLoadTask
import by.dorrinix.chat.feature.serviceChat.ServiceChatPresenter
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import callbacks.Callback
import review.ReviewListingEntity
import chat.event.SendActionEvent
import chat.event.SubscribeOpponentEvent
import chat.event.UnsubscribeOpponentEvent
import chatloading.ChatMessagesLoader
import chatpayload.ActionPayload
import connection.ConnectionEvent
import consumers.DefaultConsumers
import app.reviews.AdvertPhotosSupplier
import data.RegionLookup
import filters.FilterResult
import app.errors.ErrorMessageException
import app.errors.HttpErrorException
import app.errors.ReadFailureException
import app.errors.NotFoundException
import app.errors.ServerMessageException
import app.errors.KeyedErrorException
import events.BookmarkEvents
import functional.ValueConsumer
import io.reactivex.rxjava3.internal.operators.observable.m0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import lifecycle.PresenterLifecycle
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mapping.ResponseMapping
import io.reactivex.rxjava3.core.Observable as ReactiveSource
import app.review.entity.ReviewEntity
import routingerrors.UnsupportedUrlError
import util.RxUtils
import settings.NotificationSettings2
import app.scheduler.SchedulerProvider
import subscriptions.SubscriptionCallback
import common.ReviewsWithStats
import typing.TypingTimeout
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * The kinds of DispatchingConsumer that nothing in this version of the app constructs, kept as the
 * minified build merged them: 13 and 14 resolve a deep link and its dictionaries for another
 * version of the router (here NavigationRouterActivity resolves links itself), 15 stores a
 * refreshed token, 16 publishes chat actions and follows an opponent, 17 answers a photo request,
 * 22 and the other kinds update the chat screens (here the chat presenters and app/chat's
 * handlers take these events themselves). Left out of the build: they read classes and members
 * that this version does not have.
 */
class DispatchingConsumerOtherKinds(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) {

    @Suppress("UNCHECKED_CAST")
    fun accept(value: Any) {
        when (kind) {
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
                        CentrifugeManager.publish(payload, channel)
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
                    CentrifugeManager.subscribeChannels(callback, channels)
                } else if (value is UnsubscribeOpponentEvent) {
                    val callback = second as SubscriptionCallback
                    val channels = ArrayList<String>()
                    val userId = value.userId
                    channels.add(String.format("\$public:activity.user.%d", userId))
                    channels.add(String.format("\$public:chats.user.%d", userId))
                    CentrifugeManager.unsubscribeChannels(callback, channels)
                }
            }
            17 -> {
                // Any value reaching this kind causes the same emission for the captured Uri. The
                // value itself is never read.
                val subject = first as io.reactivex.rxjava3.subjects.PublishSubject<Any>
                val uri = (second as Uri).toString()
                subject.onNext(ReviewsWithStats(uri, 100))
                subject.onComplete()
            }
            22 -> handleNetworkResult(value as Result)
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
                        val sorted = result.sortedWith(androidx.compose.runtime.w(15))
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
                        val sorted = remaining.sortedWith(androidx.compose.runtime.w(15))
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
                                    val sorted = result.sortedWith(androidx.compose.runtime.w(15))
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
                        val sorted = result.sortedWith(androidx.compose.runtime.w(15))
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
                        val sorted = remaining.sortedWith(androidx.compose.runtime.w(15))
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
                            val sorted = result.sortedWith(androidx.compose.runtime.w(15))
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
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun handleNetworkResult(result: Result) {
        when (kind) {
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
                    val urlInfo = result.value as UrlInfo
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
                                        .map(RouterMappers.DICTIONARIES_MAPPER),
                                    RouterMappers.DICTIONARIES_TRANSFORM,
                                    3,
                                )
                                val withFallback = mapped.startWith(z_2(RouterFallbacks.DICTIONARIES))
                                val scheduled = RxUtils.applySchedulers(presenter.schedulers, withFallback)
                                    .observeOn(AndroidSchedulers.mainThread())
                                val observer = io.reactivex.rxjava3.internal.observers.i_2(
                                    DispatchingConsumer(presenter, data, 14),
                                    DefaultConsumers.ON_ERROR,
                                )
                                scheduled.subscribe(observer)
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
                                val deeplink = cars.first
                                val modelId = deeplink.modelId
                                val schedulers = presenter.schedulers
                                val repository = presenter.dictionaryRepository
                                // Three paths depend on how much of the car is known. With no
                                // model only dictionaries are loaded (mode 0). With a model but no
                                // generations the manufacturer's models are added (mode 1). With
                                // generations, model details are added as well (mode 2).
                                if (modelId == null) {
                                    val mapped = RxUtils.applySchedulers(schedulers, repository.allDictionaries())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .map(RouterMappers.REVIEW_DICTIONARIES_MAPPER)
                                    val withFallback = m0_2(mapped, RouterMappers.REVIEW_DICTIONARIES_TRANSFORM, 3)
                                        .startWith(z_2(RouterFallbacks.REVIEW_DICTIONARIES))
                                    val observer = io.reactivex.rxjava3.internal.observers.i_2(
                                        ReviewFilterConsumer(presenter, deeplink, 0),
                                        DefaultConsumers.ON_ERROR,
                                    )
                                    withFallback.subscribe(observer)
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
                                        val mapped = RxUtils.applySchedulers(
                                            schedulers,
                                            ReactiveSource.zip(dictionaries, models, RouterCombiners.MODELS),
                                        ).observeOn(AndroidSchedulers.mainThread())
                                            .map(RouterMappers.MANUFACTURER_MODELS_MAPPER)
                                        val withFallback = m0_2(mapped, RouterMappers.MANUFACTURER_MODELS_TRANSFORM, 3)
                                            .startWith(z_2(RouterFallbacks.MANUFACTURER_MODELS))
                                        val observer = io.reactivex.rxjava3.internal.observers.i_2(
                                            ReviewFilterConsumer(presenter, deeplink, 1),
                                            DefaultConsumers.ON_ERROR,
                                        )
                                        withFallback.subscribe(observer)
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
                                        val mapped = RxUtils.applySchedulers(
                                            schedulers,
                                            ReactiveSource.zip(
                                                dictionaries,
                                                models,
                                                details,
                                                RouterCombiners.MODEL_DETAILS,
                                            ),
                                        ).observeOn(AndroidSchedulers.mainThread())
                                            .map(RouterMappers.MODEL_DETAILS_MAPPER)
                                        val withFallback = m0_2(mapped, RouterMappers.MODEL_DETAILS_TRANSFORM, 3)
                                            .startWith(z_2(RouterFallbacks.MODEL_DETAILS))
                                        val observer = io.reactivex.rxjava3.internal.observers.i_2(
                                            ReviewFilterConsumer(presenter, deeplink, 2),
                                            DefaultConsumers.ON_ERROR,
                                        )
                                        withFallback.subscribe(observer)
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
                    val dictionaries = result.value as Map<String, Any?>?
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
                                    .map(RouterMappers.CAR_GENERATIONS_MAPPER)
                                val withFallback = m0_2(mapped, RouterMappers.CAR_GENERATIONS_TRANSFORM, 3)
                                    .startWith(z_2(RouterFallbacks.CAR_GENERATIONS))
                                val scheduled = withFallback.subscribeOn(SchedulerProvider.ioScheduler())
                                    .observeOn(AndroidSchedulers.mainThread())
                                val observer = io.reactivex.rxjava3.internal.observers.i_2(
                                    ReviewCarConsumer(latch, presenter, manufacturerId, car.generations, 1),
                                    DefaultConsumers.ON_ERROR,
                                )
                                scheduled.subscribe(observer)
                                presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                                continue
                            }
                            val manufacturerId = car.manufacturerId
                            if (modelId != null) {
                                val mapped = carRepository.loadModel(manufacturerId.toString(), modelId.toString())
                                    .map(RouterMappers.CAR_MODEL_MAPPER)
                                val withFallback = m0_2(mapped, RouterMappers.CAR_MODEL_TRANSFORM, 3)
                                    .startWith(z_2(RouterFallbacks.CAR_MODEL))
                                val scheduled = withFallback.subscribeOn(SchedulerProvider.ioScheduler())
                                    .observeOn(AndroidSchedulers.mainThread())
                                val observer = io.reactivex.rxjava3.internal.observers.i_2(
                                    androidx.activity.result.j_2(latch, presenter, manufacturerId),
                                    DefaultConsumers.ON_ERROR,
                                )
                                scheduled.subscribe(observer)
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
                        ).map(RegionLookup(regionKey, 1))
                            .map(RouterMappers.REGION_MAPPER)
                        val withFallback = m0_2(mapped, RouterMappers.REGION_TRANSFORM, 3)
                            .startWith(z_2(RouterFallbacks.REGION))
                        val scheduled = withFallback.subscribeOn(SchedulerProvider.ioScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                        val observer = io.reactivex.rxjava3.internal.observers.i_2(
                            LocationConsumer(latch, presenter, 1),
                            DefaultConsumers.ON_ERROR,
                        )
                        scheduled.subscribe(observer)
                        presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                    }
                    val cityLocation = deeplink?.location
                    val cityCountryKey = cityLocation?.countryId?.toString()
                    val cityRegionKey = cityLocation?.regionId?.toString()
                    val cityKey = cityLocation?.cityId?.toString()
                    // The city request needs country, region and city ids.
                    if (cityCountryKey != null && cityRegionKey != null && cityKey != null) {
                        val mapped = locationRepository.loadCity(cityCountryKey, cityRegionKey, cityKey)
                            .map(RouterMappers.CITY_MAPPER)
                        val withFallback = m0_2(mapped, RouterMappers.CITY_TRANSFORM, 3)
                            .startWith(z_2(RouterFallbacks.CITY))
                        val scheduled = withFallback.subscribeOn(SchedulerProvider.ioScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                        val observer = io.reactivex.rxjava3.internal.observers.i_2(
                            LocationConsumer(latch, presenter, 0),
                            DefaultConsumers.ON_ERROR,
                        )
                        scheduled.subscribe(observer)
                        presenter.bindToLifecycle(observer, PresenterLifecycle.DESTROY)
                    }
                    // The final step is subscribed on Schedulers.io(), off the main thread
                    // where the car and location consumers are delivered.
                    val awaitAll = LatchAwaiter(latch, presenter, 0)
                    z_2(awaitAll)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            io.reactivex.rxjava3.internal.observers.i_2(
                                DefaultConsumers.EMPTY,
                                DefaultConsumers.ON_ERROR,
                            ),
                        )
                } else if (result is Failure) {
                    Logger.tree.logThrowable(result.error)
                }
            }
            else -> {
                // Kind 22 and any other unlisted kind end up here. The count is shown only if the
                // captured chat id is still the current chat when the result arrives.
                if (result is Success) {
                    val presenter = first as DirectChatPresenter
                    val pair = result.value as ReviewsWithStats
                    // The count is taken as any Number and truncated to Int.
                    val count = (pair.second as Number).toInt()
                    val text = pair.first as String?
                    val chatId = second as String?
                    if (chatId == DirectChatPresenter.currentChatId) {
                        presenter.viewState.showCounter(count, text)
                    }
                } else if (result is Failure) {
                    Logger.tree.logThrowable(result.error)
                }
            }
        }
    }
}
