/*
 * Runs a one-to-one chat screen: a reversed message list, a custom toolbar with the opponent's
 * name, avatar and status, a message editor, a gallery chooser, and banners for spam blocks, SMS
 * validation and untrusted chats. DirectChatPresenter drives the screen through the MessagingView
 * callbacks, which turn history or message batches into MessageAdapterModel lists with
 * MessageListBuilder and hand them to DirectChatController.submitChats. The callbacks share
 * mutable state: chat, permissions, selectedMessages and selectionMode. Selection changes copy
 * list models with a new selected flag and call invalidateOptionsMenu, so that onCreateOptionsMenu
 * switches between the selection menu and the normal toolbar. initViews must run before any
 * callback. It sets the user and DirectChatPresenter.channel from the intent, creates
 * chatController, and attaches the scroll listeners and adapter observer; onDestroy and
 * onNewIntent detach them again.
 */
package by.dorrinix.chat.feature.messaging

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.PopupMenu
import androidx.activity.ComponentActivity
import androidx.activity.result.launch
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.chat.feature.base.BaseActivity
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.advert.DialogClickListener
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsClickListener
import by.dorrinix.authentication.AuthenticationManager
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.ChatController
import by.dorrinix.chat.core.entity.Action
import by.dorrinix.chat.core.entity.Participant
import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.chat.ChatHistory
import by.dorrinix.chat.core.entity.chat.ChatPermissions
import by.dorrinix.chat.core.entity.chat.Permissions
import by.dorrinix.chat.core.entity.chat.UserBanned
import by.dorrinix.chat.core.entity.events.centrifuge.ActionEndEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ActionStartEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent
import by.dorrinix.chat.core.entity.message.DeleteMessages
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.feature.dialog.MessageDialog
import by.dorrinix.chat.feature.photos_picker.PhotosPickerActivity
import by.dorrinix.chat.ui.view.ChatBlockView
import by.dorrinix.chat.ui.view.ChatObjectItem
import by.dorrinix.chat.ui.view.ChatSpamView
import by.dorrinix.chat.ui.view.ChatToolbarItem
import by.dorrinix.chat.ui.view.ChatViewMarker
import by.dorrinix.chat.ui.view.ChooserMarker
import by.dorrinix.chat.ui.view.GalleryChooser
import by.dorrinix.chat.ui.view.MessageEditorView
import by.dorrinix.chat.ui.view.NotSmsValidatedView
import by.dorrinix.chat.ui.view.PhotoSelectionListener
import by.dorrinix.chat.ui.view.RecyclerScrollButton
import by.dorrinix.chat.ui.view.ShareIntentHandler
import by.dorrinix.chat.ui.view.UntrustedChatView
import by.dorrinix.ui.custom_dialog.ActionListener
import by.dorrinix.ui.custom_dialog.ChooseItem
import by.dorrinix.ui.custom_dialog.CustomDialogBuilder
import by.dorrinix.ui.base.ViewHelpers
import databinding.ActivityDirectChatBinding
import format.DateFormatter.elapsedSince
import format.DateFormatter.formatLastUpdate
import camera.CameraCapture
import camera.PhotosPickerLauncher
import views.ViewFinder
import helpers.registerCameraPermission
import helpers.registerPhotosPermission
import java.text.SimpleDateFormat
import java.util.Date
import app.chat.MessageListBuilder
import moxy.presenter.InjectPresenter
import app.chat.scroll.ScrollBugAdapterObserver
import org.koin.android.ext.android.inject
import pagination.DisplayConstants
import gallery.GalleryPhoto
import scroll.ViewFadeRunnable
import timber.log.Timber
import by.dorrinix.abtest.util.Locales
import validation.ValidationHelper

class DirectChatActivity : BaseActivity(), MessagingView,
    MessagingViewMarker,
    ChooserMarker, PhotoSelectionListener, ChatViewMarker,
    MessagingCallback {

    companion object {
        @JvmField
        val RC_NOTIFICATION_OPEN = 0

        const val NO_FLAGS = 0
    }

    /**
     * Typing and image-sending are tracked separately, so the end of one action leaves the other's
     * indicator on the toolbar untouched.
     */
    private var isTyping = false

    private var isSendingImage = false

    /**
     * Read by updateMessage: while true, rebuilt items are marked for a scroll-position check even
     * when the list sits at its first item.
     */
    var isScrolling = false

    /**
     * Holds the last list from updateParticipants, so getToolbarView can fill in the name and
     * avatar when it inflates the toolbar later; onNewIntent clears it.
     */
    private var participants: List<Participant>? = null

    /**
     * initViews reads the CHAT_ID extra only while this is null, so onNewIntent resets it to pick
     * up the new intent's chat.
     */
    private var chatId: String? = null

    @JvmField
    var chat: Chat? = null

    private var user: User? = null

    @JvmField
    internal var chatController: DirectChatController? = null

    /**
     * This is the same reverse-layout manager the recycler uses, so position 0 is the newest
     * message at the bottom; markAsRead checks it.
     */
    private var layoutManager: LinearLayoutManager? = null

    @InjectPresenter
    lateinit var presenter: DirectChatPresenter

    /**
     * Set together with rootView by getToolbarView, and both are nulled in onNewIntent so the
     * toolbar is inflated afresh.
     */
    private var toolbarItem: ChatToolbarItem? = null

    private var rootView: View? = null

    /**
     * This is the scroll listener returned by DisplayConstants.attachScrollListener. It is kept so
     * onDestroy and onNewIntent can remove it from the recycler.
     */
    private var scrollEventsSubscription: DisplayConstants? = null

    /**
     * A null argument to updateMessagePermissions keeps the earlier value. While this is null,
     * onCreateOptionsMenu adds no "more" menu and tapping menu_more does nothing.
     */
    private var permissions: Permissions? = null

    /**
     * Holds the editorEnabled, spamFlagged and smsValidated flags. Callers change a flag and call
     * updateViewVisibility only when the value actually differs.
     */
    var editorCallback: ChatViewVisibilityUpdater? = null

    /**
     * Assigned in initViews; onDestroy and onNewIntent unregister it, so initViews must have run
     * first or the lateinit access throws.
     */
    private lateinit var scrollToTopAdapter: ScrollBugAdapterObserver

    /**
     * While true, the toolbar shows the selected count, back and home leave selection instead of
     * closing the screen, and showMessageMenu does nothing.
     */
    var selectionMode = false

    val binding by lazy {
        // Inflated on first access, which is setContentView in onCreate; every lazy view below
        // reads its child from this binding.
        ActivityDirectChatBinding.inflate(layoutInflater)
    }

    val recyclerView: RecyclerView by lazy {
        binding.recyclerView
    }

    val toolbar: Toolbar by lazy {
        binding.toolbar
    }

    val messageEditor: MessageEditorView by lazy {
        binding.messageEditor
    }

    private val chatBlockView: ChatBlockView by lazy {
        binding.chatBlock
    }

    private val chatSpamView: ChatSpamView by lazy {
        binding.chatSpam
    }

    private val notSmsValidatedView: NotSmsValidatedView by lazy {
        binding.notSmsValidated
    }

    val galleryChooser: GalleryChooser by lazy {
        binding.galleryChooser
    }

    private val recyclerScrollButton: RecyclerScrollButton by lazy {
        binding.scrollButton
    }

    val chatObjectItem: ChatObjectItem by lazy {
        binding.chatObject
    }

    val untrustedChatView: UntrustedChatView by lazy {
        binding.untrustedChat
    }

    private val actionButton: Button by lazy {
        binding.actionButton
    }

    private val authManager: AuthenticationManager by inject()

    /**
     * One builder is reused by updateMessages and updateHistoryState for every history rebuild.
     */
    private val messageListBuilder = MessageListBuilder()

    @JvmField
    var editingEnabled = true

    /**
     * Attached to the recycler and its layout manager in initViews, with this activity as
     * callback, and detached in onDestroy and onNewIntent.
     */
    private val photoScrollRunnable = ViewFadeRunnable(8)

    @JvmField
    val selectedMessages = HashMap<String, MessageResponse>()

    private val validationHelper = ValidationHelper(this)

    /**
     * updateMessage treats any value other than 0 as "not at the bottom", so the initial -1 also
     * triggers the scroll-position check.
     */
    var firstVisibleItemPosition = -1

    override fun showLostInternet(noConnection: Boolean) {
        // Does nothing until getToolbarView has created the toolbar item.
        val item = toolbarItem ?: return
        if (noConnection) {
            ViewHelpers.show(item.internetLine)
            ViewHelpers.hide(item.actionLayout)
            ViewHelpers.makeInvisible(item.secondLine)
        } else {
            ViewHelpers.hide(item.internetLine)
            ViewHelpers.hide(item.actionLayout)
            ViewHelpers.show(item.secondLine)
        }
    }

    override fun setViewState(count: Int) {
        Timber.tag("READ_MESSAGE_").d("updateNewMessagesCount() called with: count = [$count]")
        // The unread count feeds the scroll-to-bottom button's badge.
        recyclerScrollButton.setCount(count)
    }

    override fun showPhotoProgress(progress: Int, photoId: String) {
        chatController?.showPhotoProgress(progress, photoId)
    }

    override fun updateMessages(history: ChatHistory, permissions: Permissions?) {
        ViewFinder.animatorSwitcher(this, R.id.animator).showChild(R.id.content)
        // Editing is allowed only when create is explicitly true, so null permissions disable the
        // editor while the stored permissions stay as they were.
        updateMessagePermissions(permissions?.messagePermissions?.create == true, permissions)
        val oldMessages = chatController?.messages
        // Passing the current adapter models lets the builder merge the history with what is
        // already shown and keep selected items selected.
        val messagesDataModels = MessageListBuilder.buildChatItemsFromHistory(messageListBuilder, history, oldMessages, selectedMessages, 8) as List<MessageAdapterModel>
        messagesDataModels.forEach {
            Timber.tag("CHAT_LIST").d("updateMessages ${it.message.content} , id ${it.message.id}")
        }
        chatController?.hideFooter()
        chatController?.submitChats(messagesDataModels)
    }

    override fun hideNotification(chat: String, id: String) {
        // Cancels by the pair (tag = chat id, id = message id's hashCode), so it only matches
        // notifications posted with that same pair.
        NotificationManagerCompat.from(this).cancel(chat, id.hashCode())
    }

    fun updateOnlineStatus(status: ActivityUpdatedEvent.Status?, date: Date?) {
        updateStatus(status, date)
    }

    fun deleteMessages(messages: List<MessageResponse>, forAll: Boolean) {
        // A single failed message takes the local path; any other set goes to the server in
        // batches.
        if (messages.size == 1 && messages[0].status == MessageResponse.Status.ERROR) {
            // A message that failed to send only exists locally
            val presenter = presenter
            val messageId = messages[0].id
            // The item leaves the list without an adapter notification before the controller drops
            // it from the stored history of the current channel.
            presenter.viewState.removeMessageWithoutNotify(messageId)
            presenter.chatController.deleteMessage(DirectChatPresenter.channel, messageId)
            return
        }
        val missedIdList = ArrayList<String>()
        // Ids are sent in batches of at most deleteLimit, 100 by default. For example, 250
        // messages with limit 100 produce requests of 100, 100 and 50 ids. A limit of 0 or less
        // never matches the size check, so everything goes in one request.
        val treshold = chat?.preferences?.deleteLimit ?: 100
        for (resp in messages) {
            missedIdList.add(resp.id)
            if (missedIdList.size == treshold) {
                // A copy is sent because missedIdList is cleared and refilled right after.
                presenter.deleteMessages(DeleteMessages(ArrayList(missedIdList), forAll))
                missedIdList.clear()
            }
        }
        if (missedIdList.isNotEmpty()) {
            presenter.deleteMessages(DeleteMessages(missedIdList, forAll))
        }
    }

    override fun showSmsValidation() {
        validationHelper.start(this, user?.phone)
    }

    fun exitSelectionMode() {
        // Returns at once when not selecting, so back and home can call it unconditionally.
        if (!selectionMode) {
            return
        }
        selectionMode = false
        val messages = chatController?.messages
        val actualMessages = ArrayList<MessageAdapterModel>()
        if (messages != null) {
            for (message in messages) {
                if (message.selected) {
                    // Selected items are replaced by copies with selected = false; the others are
                    // reused as they are.
                    actualMessages.add(MessageAdapterModel.copy(message, message.message, false, 7))
                } else {
                    actualMessages.add(message)
                }
            }
        }
        selectedMessages.clear()
        chatController?.disableSelectedMode()
        chatController?.submitChats(actualMessages)
        // The menu rebuild puts the normal toolbar back in place of the selection count.
        invalidateOptionsMenu()
    }

    /**
     * Returns the first participant whose id is null or differs from the current user. For
     * example, [me, bob] gives bob. It returns null when the user or list is unknown, or when
     * every participant is the user.
     */
    fun findOpponent(participants: List<Participant>?): Participant? {
        val user = user
        if (user != null && participants != null) {
            for (participant in participants) {
                val id = participant.id
                if (id == null || id != user.id) {
                    return participant
                }
            }
        }
        return null
    }

    override fun updateParticipants(participants: List<Participant>) {
        this.participants = participants
        toolbarItem?.let { item ->
            val name = findOpponent(participants)?.name
            // A null or empty opponent name leaves the earlier toolbar title in place; the avatar
            // is still reloaded, even for a null opponent.
            if (name != null && name.isNotEmpty()) {
                item.firstLine.text = name
            }
        }
        toolbarItem?.loadAvatar(findOpponent(participants))
    }

    override fun setDraft(draft: String) {
        messageEditor.setText(draft)
    }

    override fun updateMessagePermissions(allowed: Boolean, permissions: Permissions?) {
        // Only a non-null value replaces the stored permissions, but editingEnabled always follows
        // allowed.
        if (permissions != null) {
            this.permissions = permissions
        }
        invalidateOptionsMenu()
        editingEnabled = allowed
        val visibilityUpdater = editorCallback
        if (visibilityUpdater != null && visibilityUpdater.editorEnabled != allowed) {
            visibilityUpdater.editorEnabled = allowed
            visibilityUpdater.updateViewVisibility()
        }
    }

    /**
     * Returns the cached view after the first call. The view is inflated without a parent, so its
     * layout params come from the toolbar.addView call in onCreateOptionsMenu. It throws if
     * inflation yields null.
     */
    fun getToolbarView(): View {
        rootView?.let { return it }
        val view: View? = LayoutInflater.from(this).inflate(R.layout.view_chat_toolbar, null)
        val item: ChatToolbarItem? = view?.findViewById(R.id.toolbarItem)
        toolbarItem = item
        if (item != null) {
            val name = findOpponent(participants)?.name
            if (name != null && name.isNotEmpty()) {
                item.firstLine.text = name
            }
        }
        toolbarItem?.loadAvatar(findOpponent(participants))
        rootView = view
        return view!!
    }

    override fun updateMessage(messages: List<MessageResponse>, chat: Chat?) {
        ViewFinder.animatorSwitcher(this, R.id.animator).showChild(R.id.content)
        val visibilityUpdater = editorCallback
        // Reapplies editingEnabled to the editor in case the editor state drifted since the last
        // permissions update.
        if (visibilityUpdater != null && visibilityUpdater.editorEnabled != editingEnabled) {
            visibilityUpdater.editorEnabled = editingEnabled
            visibilityUpdater.updateViewVisibility()
        }
        val oldMessages = chatController?.messages?.toList()
        val needCheckScrollPosition = firstVisibleItemPosition != 0 || isScrolling
        // Only MESSAGE items are carried over, keyed by id; other item types are dropped here and
        // regenerated by buildChatItems.
        val oldMessagesList = LinkedHashMap<String, MessageResponse>()
        if (oldMessages != null) {
            oldMessages.filter { it.holderType == MessageItemType.MESSAGE }.forEach {
                oldMessagesList[it.message.id] = it.message
            }
        }
        Timber.tag("SEND_BUG").d(
            "UpdateListHelper getUpdatedMessages() old size = ${oldMessages?.size}, new size = ${messages.size}, result size ${oldMessagesList.size} "
        )
        // Incoming messages overwrite old entries with the same id and append new ones. For
        // example, old {a, b} plus incoming {b', c} gives {a, b', c} before sorting.
        for (response in messages) {
            oldMessagesList[response.id] = response
        }
        // sortedWith is stable, so the second sort by NameOrStatusComparator decides the order and
        // SortComparator only breaks its ties.
        val sortedMessages = oldMessagesList.values.toMutableList()
            .sortedWith(SortComparator(16))
            .sortedWith(NameOrStatusComparator(4))
        val checkedMessages = MessageListBuilder.buildChatItems(sortedMessages, selectedMessages, needCheckScrollPosition) as List<MessageAdapterModel>
        checkedMessages.forEach {
            Timber.tag("CHAT_LIST").d("updateMessage ${it.message.content} , id ${it.message.id}")
        }
        // chat is replaced before updateObject, so the object strip shows the new chat's entity.
        this.chat = chat
        updateObject(checkedMessages)
        chatController?.submitChats(checkedMessages)
    }

    override fun removeMessageWithoutNotify(messageId: String) {
        chatController?.removeMessageWithoutNotify(messageId)
    }

    fun initViews() {
        val chooser = galleryChooser
        // Both handlers take the chooser and this activity and differ only in their last argument.
        chooser.imagesLauncher = CameraCapture(this, ShareIntentHandler(chooser, this, 0))
        chooser.photosPickerLauncher = PhotosPickerLauncher(PhotosPickerActivity(), this, ShareIntentHandler(chooser, this, 1))
        chooser.imagesPermission = registerPhotosPermission(
            chooser.context as ComponentActivity,
            { chooser.loadImages() },
            chooser.context.getString(R.string.label_permission_photos)
        )
        chooser.cameraPermission = registerCameraPermission(
            chooser.context as ComponentActivity,
            { chooser.openGallery() },
            chooser.context.getString(R.string.label_permission_take_photo)
        )
        chooser.photosPermission = registerPhotosPermission(
            chooser.context as ComponentActivity,
            { chooser.openPhotosPicker() },
            chooser.context.getString(R.string.label_permission_photos)
        )

        // Only a missing user is fetched again, which is why onNewIntent nulls it.
        if (user == null) {
            user = authManager.currentUser()
        }
        if (chatId == null) {
            chatId = intent.getStringExtra("CHAT_ID")
        }
        // The channel is class-level state read by the presenter; onDestroy resets it to an empty
        // string.
        chatId?.let {
            DirectChatPresenter.channel = it
        }
        actionButton.setOnClickListener {
            finish()
        }
        // Once SMS validation completes, the history is reloaded with true.
        validationHelper.setListener {
            presenter.loadHistory(true)
        }
        // Without a user, no controller exists, the recycler gets a null adapter and no observer
        // is registered.
        user?.let {
            chatController = DirectChatController(it, this)
        }

        setSupportActionBar(toolbar)
        messageEditor.setEditListener(this)

        scrollToTopAdapter = ScrollBugAdapterObserver(recyclerView, this)
        recyclerView.adapter = chatController?.adapter
        val manager = LinearLayoutManager(this)
        // With reverseLayout, item 0 is drawn at the bottom, so scrollToPosition(0) shows the
        // newest message.
        manager.reverseLayout = true
        layoutManager = manager
        recyclerView.layoutManager = layoutManager
        chatController?.adapter?.registerAdapterDataObserver(scrollToTopAdapter)
        // The returned listener is kept so it can be removed later.
        scrollEventsSubscription = DisplayConstants.attachScrollListener(recyclerView, presenter)

        galleryChooser.setListener(this)

        // The scroll button reuses the recycler's LinearLayoutManager and listens to the same
        // scroll events.
        val scrollButton = recyclerScrollButton
        scrollButton.recyclerView = recyclerView
        val buttonManager = recyclerView.layoutManager
        if (buttonManager is LinearLayoutManager) {
            scrollButton.layoutManager = buttonManager
        }
        scrollButton.recyclerView?.addOnScrollListener(scrollButton.scrollListener)

        photoScrollRunnable.recyclerView = recyclerView
        photoScrollRunnable.callback = this
        val photoManager = recyclerView.layoutManager
        if (photoManager is LinearLayoutManager) {
            photoScrollRunnable.layoutManager = photoManager
        }
        photoScrollRunnable.recyclerView?.addOnScrollListener(photoScrollRunnable.scrollListener)

        chatBlockView.setUpAcceptButton {
            presenter.sendRequest()
        }

        // Until this line runs, callbacks that check editorCallback skip every visibility update.
        editorCallback = ChatViewVisibilityUpdater(this)
        galleryChooser.setAuthority(ChatController.getConfig().contentTitle)

        initObjectChat()
    }

    fun updateObject(list: List<MessageAdapterModel>) {
        // An empty list resets the strip first, but the chat data is still applied afterwards,
        // with all four fields null when no chat is known.
        if (list.isEmpty()) {
            chatObjectItem.reset()
        }
        val chat = chat
        chatObjectItem.setChat(
            ChatObjectDataModel(
                chat?.chatEntity?.id,
                chat?.chatEntity?.icon?.small,
                chat?.chatEntity?.title,
                chat?.chatEntity?.price
            )
        )
    }

    override fun hideLoading() {
        // Shows the animator's progress child.
        ViewFinder.animatorSwitcher(this, R.id.animator).showChild(R.id.progress)
    }

    fun initObjectChat() {
        chatObjectItem.setListener(this)
        val item = chatObjectItem
        val view = recyclerView
        // Resets the strip and ties it to the recycler's scrolling; initUntrustedView and
        // onDestroy undo this.
        item.reset()
        item.recyclerView = view
        view.addOnScrollListener(item.scrollListener)
    }

    override fun updateChatPermissions(chatPermissions: ChatPermissions) {
        val current = permissions
        // Without earlier permissions, the incoming chat permissions are dropped and the field
        // stays null until a full Permissions arrives.
        permissions = if (current != null) Permissions(chatPermissions, current.messagePermissions) else null
        invalidateOptionsMenu()
    }

    override fun initSpamOpponentLocked() {
        chatSpamView.spamTextView.text = chatSpamView.resources.getString(R.string.opponent_locked)
    }

    override fun updateStatus(status: ActivityUpdatedEvent.Status?, date: Date?) {
        // Inflates the toolbar on demand so the status text has somewhere to go.
        if (toolbarItem == null) {
            getToolbarView()
        }
        // Needs both status and date. For example, ONLINE gives user_online, any other status
        // gives been_online plus the formatted date, and a missing value gives
        // been_online_recently.
        val text = if (status != null && date != null) {
            if (status == ActivityUpdatedEvent.Status.ONLINE) {
                getString(R.string.user_online)
            } else {
                resources.getString(R.string.been_online) + " " + formatLastUpdate(this, date)
            }
        } else {
            getString(R.string.been_online_recently)
        }
        toolbarItem?.updateStatus(text)
    }

    fun showMessageMenu(response: MessageResponse) {
        // The message dialog appears only outside selection mode, after initViews, and while the
        // chat is not spam-flagged.
        if (!selectionMode) {
            val visibilityUpdater = editorCallback
            if (visibilityUpdater != null && !visibilityUpdater.spamFlagged) {
                MessageDialog(this, MessageActionHandler(response, this), response, chat).show()
            }
        }
    }

    override fun showFooterProgress() {
        chatController?.showFooter(false)
    }

    override fun updateHistoryState(history: ChatHistory, permissions: Permissions?, newMsgPosition: Int?) {
        ViewFinder.animatorSwitcher(this, R.id.animator).showChild(R.id.content)
        // create must be explicitly true to enable editing, as in updateMessages.
        updateMessagePermissions(permissions?.messagePermissions?.create == true, permissions)

        val users = history.participants
        val company = findOpponent(users)
        val online = company?.onlineStatus
        updateStatus(online?.status, online?.lastActivity)
        // No old models are passed, so this is a full rebuild of the history rather than a merge.
        val messagesDataModels = MessageListBuilder.buildChatItemsFromHistory(messageListBuilder, history, null, selectedMessages, 10) as List<MessageAdapterModel>
        var isBanned: UserBanned? = null
        // The first participant with an active ban decides the state; any ban marks the chat as
        // spam-flagged.
        for (companyModel in users) {
            if (companyModel.activeBan != null) {
                isBanned = companyModel.activeBan
                break
            }
        }
        editorCallback?.let { visibilityUpdater ->
            val blocked = isBanned != null
            if (visibilityUpdater.spamFlagged != blocked) {
                visibilityUpdater.spamFlagged = blocked
                visibilityUpdater.updateViewVisibility()
                // The menu is rebuilt because onCreateOptionsMenu hides the "more" item while the
                // chat is spam-flagged.
                visibilityUpdater.activity.invalidateOptionsMenu()
            }
        }
        messagesDataModels.forEach {
            Timber.tag("CHAT_LIST")
                .d("showMessages ${it.message.content}  , id ${it.message.id}, is new ${it.message.isNewMessage}")
        }
        this.chat = history.chat
        updateObject(messagesDataModels)
        // newMsgPosition is passed through to the controller along with the rebuilt list.
        chatController?.submitChats(messagesDataModels, newMsgPosition)
    }

    override fun initSmsValidationBottomView(show: Boolean) {
        notSmsValidatedView.clickListener = View.OnClickListener {
            showSmsValidation()
        }
        val visibilityUpdater = editorCallback
        // smsValidated is the opposite of show and is only written when it currently equals show,
        // meaning it is out of date.
        if (visibilityUpdater != null && visibilityUpdater.smsValidated == show) {
            visibilityUpdater.smsValidated = !show
            visibilityUpdater.updateViewVisibility()
        }
    }

    fun selectMessage(message: MessageResponse, select: Boolean) {
        val oldMessages = chatController?.messages
        val newMessages = ArrayList<MessageAdapterModel>()
        val id = message.id
        if (oldMessages != null) {
            for (item in oldMessages) {
                if (item.message.id == id) {
                    // The matching item is replaced by a copy carrying the new selected flag, so
                    // the adapter sees a changed model.
                    newMessages.add(MessageAdapterModel.copy(item, item.message, select, 7))
                } else {
                    newMessages.add(item)
                }
            }
        }
        if (select) {
            selectedMessages[id] = message
        } else {
            selectedMessages.remove(id)
        }
        // The list is resubmitted before the selected mode is enabled, and the menu rebuild then
        // shows the new count.
        chatController?.submitChats(newMessages)
        chatController?.enableSelectedMode()
        invalidateOptionsMenu()
    }

    override fun showFooterError(throwable: Throwable?) {
        chatController?.showFooter(true, throwable?.message)
    }

    fun markAsRead(response: MessageResponse) {
        // A message not flagged as new is only marked read while the list shows its bottom item.
        // For example, isNewMessage false with first visible position 3 returns here.
        if (!response.isNewMessage) {
            val manager = layoutManager
            if (manager == null || manager.findFirstVisibleItemPosition() != 0) {
                return
            }
        }
        // Messages written by the current user are never sent as read.
        if (response.author?.id != user?.id) {
            presenter.readMessage(response)
        }
    }

    fun sendPhotos(photoCheck: List<GalleryPhoto>) {
        presenter.sendImages(chatController?.messages, photoCheck, chatId)
        // Position 0 is the newest item in the reversed list, so the list jumps to where the sent
        // photos appear.
        recyclerView.layoutManager?.scrollToPosition(0)
    }

    override fun showErrorMessage(message: MessageAdapterModel) {
        chatController?.showErrorMessage(message)
    }

    /** Set when the user answers the untrusted chat's banner: true accepted, false blocked. */
    @JvmField var untrustedChatAccepted = false

    /** Shows the editor or the notice that fits the chat's state again. */
    fun updateChatState() {
        editorCallback?.updateViewVisibility()
    }

    override fun initUntrustedView(show: Boolean) {
        if (show) {
            ViewHelpers.show(untrustedChatView)
            val item = chatObjectItem
            // The object strip is collapsed and hidden, and it is detached from scrolling so it
            // stays hidden while the banner shows.
            if (ViewHelpers.isVisible(item)) {
                item.startAnimation(item.collapseAnimation)
                ViewHelpers.hide(item)
                item.setOnClickListener(null)
            }
            item.recyclerView?.removeOnScrollListener(item.scrollListener)
            item.recyclerView = null
            // The banner's accept and decline taps reach this screen through the listener.
            untrustedChatView.chatListener = DialogConfirmListener(this)
        } else {
            ViewHelpers.hide(untrustedChatView)
        }
    }

    fun showComplaintDialog(messages: List<MessageResponse>, complaintDialogListener: ActionListener) {
        val title: Int
        val message: Int
        // Exactly one message uses the singular strings; any other count uses the plural ones.
        if (messages.size == 1) {
            title = R.string.title_complaint_one_message
            message = R.string.message_complaint_one_message
        } else {
            title = R.string.title_complaint_many_messages
            message = R.string.message_complaint_many_messages
        }
        val dialog = CustomDialogBuilder(this)
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setPositiveButton(R.string.chat_complaint_accept, DialogClickListener(complaintDialogListener, 2))
        dialog.setNegativeButton(R.string.decline_button_delete_message)
        // The dialog cannot be cancelled, so it closes only through the positive or negative
        // button.
        dialog.create().apply { setCancelable(false) }.show()
    }

    fun onInputCollapsed() {}

    fun showDeleteDialog(messages: List<MessageResponse>, deleteListener: (Int) -> Unit) {
        val titleRes = if (messages.size == 1) R.string.title_message_delete else R.string.title_messages_delete
        val options = ArrayList<ChooseItem>()
        val timeLimit = chat?.preferences?.deleteTimeLimit ?: 600
        // Deleting for both sides is offered only when every message still allows it
        var onlyForMe = false
        for (message in messages) {
            // A message with no usable creation time counts as past the limit.
            val passedTime = elapsedSince(message.createdAt)?.seconds
            // A message that is past the time limit (600 s by default) and not known to be unread
            // blocks deletion for both sides. For example, with a limit of 600, a message 700 s
            // old with isRead true blocks it, while isRead false moves on to the permission check.
            if ((passedTime == null || timeLimit <= passedTime) && message.isRead != false) {
                onlyForMe = true
                break
            }
            val messagePermissions = message.permissions
            if (messagePermissions != null && !messagePermissions.deleteBothside) {
                onlyForMe = true
                break
            }
        }
        if (onlyForMe) {
            // Option ids are 1 = for me, 2 = for both sides and 3 = cancel; the delete menu
            // handler relies on these values.
            options.add(ChooseItem(1, R.string.message_permission_deleteOneside, false, false))
            options.add(ChooseItem(3, R.string.decline_button_delete_message, false, false))
        } else {
            options.add(ChooseItem(1, R.string.message_permission_deleteOneside, false, false))
            options.add(ChooseItem(2, R.string.message_permission_deleteBothside, false, false))
            options.add(ChooseItem(3, R.string.decline_button_delete_message, false, false))
        }
        val dialog = CustomDialogBuilder(this)
        dialog.setTitle(titleRes)
        val clickListener = UserAdvertsClickListener(options, deleteListener, 3)
        dialog.items.clear()
        dialog.items.addAll(options)
        dialog.itemClickListener = clickListener
        dialog.create().apply { setCancelable(false) }.show()
    }

    override fun updateChatActionStarted(action: ActionStartEvent.ActionStartData) {
        // Only SEND_IMAGE and TYPING change state; other actions just refresh the toolbar and
        // menu.
        if (action.action == Action.SEND_IMAGE) {
            isSendingImage = true
        } else if (action.action == Action.TYPING) {
            isTyping = true
        }
        toolbarItem?.let {
            it.isWriting = isTyping
            it.isLoading = isSendingImage
            // Re-renders the current status text so the new writing and loading flags show.
            it.updateStatus(it.statusText)
        }
        invalidateOptionsMenu()
    }

    override fun initSpamViewDate(untilDate: Date?, messageRes: Int) {
        val view = chatSpamView
        // A null end date means the block has no end.
        val tillDateText = if (untilDate == null) {
            view.resources.getString(R.string.spam_block_forever)
        } else {
            // The date is formatted with the Locales.RU_BY locale, put into spam_block_till_date,
            // and that text becomes the argument of messageRes.
            val date = SimpleDateFormat("d MMMM (HH:mm)", Locales.RU_BY).format(untilDate)
            view.resources.getString(R.string.spam_block_till_date, date)
        }
        val blockText = view.resources.getString(messageRes, tillDateText)
        view.spamTextView.text = blockText
    }

    override fun onBackPressed() {
        // Back first leaves selection mode, then collapses the gallery chooser, and only then
        // closes the screen.
        if (selectionMode) {
            exitSelectionMode()
        } else if (!galleryChooser.tryCollapse()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initViews, since the lazy views come from the same
        // binding.
        setContentView(binding.root)
        initViews()
        ChatController.getConfig()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (selectionMode) {
            // In selection mode the custom toolbar view is replaced by a plain title showing the
            // number of selected messages.
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setTitle(selectedMessages.size.toString())
                setDisplayShowCustomEnabled(false)
                setDisplayShowTitleEnabled(true)
            }
            toolbar.setNavigationIcon(R.drawable.ic_close_white)
            menuInflater.inflate(R.menu.menu_select_messages_mode, menu)
        } else {
            val layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT)
            val customView = getToolbarView()
            // The view is removed before being added again because the cached view is already a
            // child after earlier calls, and addView throws for a view that has a parent.
            toolbar.removeView(customView)
            toolbar.addView(customView, layoutParams)
            toolbar.title = null
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowCustomEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            // The MODAL extra picks the close icon; otherwise the back arrow is used.
            if (intent.getBooleanExtra("MODAL", false)) {
                toolbar.setNavigationIcon(R.drawable.ic_close_white)
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
            }
            val visibilityUpdater = editorCallback
            // The "more" entry appears only when the chat is not spam-flagged and at least one of
            // delete, changeStatus or clear is granted.
            if (visibilityUpdater != null && !visibilityUpdater.spamFlagged) {
                val permissions = permissions
                if (permissions != null) {
                    val chatPermissions = permissions.chatPermissions
                    if (chatPermissions?.delete == true ||
                        chatPermissions?.changeStatus == true ||
                        chatPermissions?.clear == true
                    ) {
                        menuInflater.inflate(R.menu.menu_toolbar_more, menu)
                    }
                }
            }
        }
        return true
    }

    override fun onDestroy() {
        // A draft is saved only when no existing message is being edited, so edited text is not
        // stored as a draft.
        if (!messageEditor.editing) {
            presenter.saveDraft(messageEditor.text)
        }
        val presenter = presenter
        // A first visible position of -1 (empty list) is stored as 0. The position is saved before
        // the channel is cleared below, since the lookup uses the channel.
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val chatState = presenter.chatController.historyStore.entries[DirectChatPresenter.channel]
        if (chatState != null) {
            chatState.position = if (position < 0) 0 else position
        }
        val scrollButton = recyclerScrollButton
        scrollButton.recyclerView?.removeOnScrollListener(scrollButton.scrollListener)
        photoScrollRunnable.recyclerView?.removeOnScrollListener(photoScrollRunnable.scrollListener)
        scrollEventsSubscription?.let {
            recyclerView.removeOnScrollListener(it)
        }
        chatController?.adapter?.unregisterAdapterDataObserver(scrollToTopAdapter)
        val item = chatObjectItem
        if (ViewHelpers.isVisible(item)) {
            item.startAnimation(item.collapseAnimation)
            ViewHelpers.hide(item)
            item.setOnClickListener(null)
        }
        item.recyclerView?.removeOnScrollListener(item.scrollListener)
        item.recyclerView = null
        // The channel is reset only after every use of it above.
        DirectChatPresenter.channel = ""
        validationHelper.release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Cached toolbar, user, chat and participants are dropped so initViews reads them from the
        // new intent.
        rootView = null
        toolbarItem = null
        user = null
        chatId = null
        participants = null
        // Listeners and the observer are attached again by initViews.
        recyclerScrollButton.recyclerView?.removeOnScrollListener(recyclerScrollButton.scrollListener)
        photoScrollRunnable.recyclerView?.removeOnScrollListener(photoScrollRunnable.scrollListener)
        chatObjectItem.recyclerView?.removeOnScrollListener(chatObjectItem.scrollListener)
        scrollEventsSubscription?.let {
            recyclerView.removeOnScrollListener(it)
        }
        chatController?.adapter?.unregisterAdapterDataObserver(scrollToTopAdapter)
        // The action bar is cleared before initViews sets the toolbar again.
        setSupportActionBar(null)
        initViews()
        // The presenter is treated as freshly attached and then subscribes, restores the draft and
        // reloads history for the new channel.
        with(presenter) {
            isFirstAttach = true
            subscribeToChat()
            restoreDraft()
            loadHistory(false)
            loadChatHistoryAndUpdate()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        if (itemId == android.R.id.home) {
            if (selectionMode) {
                exitSelectionMode()
            } else {
                finish()
            }
            return true
        }
        if (itemId == R.id.menu_more) {
            // Without permissions the popup is not built and the item is reported as unhandled.
            if (permissions == null) {
                return false
            }
            val popup = PopupMenu(this, findViewById(R.id.menu_more))
            popup.inflate(R.menu.permission_menu)
            val delete: MenuItem = popup.menu.findItem(R.id.delete)
            val clear: MenuItem = popup.menu.findItem(R.id.clear)
            val changeStatus: MenuItem = popup.menu.findItem(R.id.change_status)
            val openAdvert: MenuItem = popup.menu.findItem(R.id.permission_open_advert)

            if (permissions?.chatPermissions?.delete == true) {
                delete.isVisible = true
                // The delete title is recoloured across its full length with R.color.re_500.
                val spannable = SpannableString(delete.title.toString())
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.re_500)),
                    0,
                    spannable.length,
                    0
                )
                delete.title = spannable
            }
            clear.isVisible = permissions?.chatPermissions?.clear == true
            val messages = chatController?.messages
            // Clearing the chat is enabled only while the list holds at least one item.
            clear.isEnabled = messages != null && messages.isNotEmpty()

            changeStatus.isVisible = permissions?.chatPermissions?.changeStatus == true

            openAdvert.isVisible = chat?.chatEntity?.id != null
            // editingEnabled picks the wording: block while messaging is allowed, unblock
            // otherwise.
            if (editingEnabled) {
                changeStatus.title = getString(R.string.permission_change_status_block)
            } else {
                changeStatus.title = getString(R.string.permission_change_status_unblock)
            }

            popup.setOnMenuItemClickListener(DirectChatMenuListener(this, 0))
            popup.show()
            return true
        }
        if (itemId == R.id.menu_complaint) {
            showComplaintDialog(selectedMessages.values.toList(), ActionListener {
                // The selection is read again when the user confirms, so the complaint covers the
                // messages selected at that moment.
                presenter.sendComplaint(selectedMessages.values.toList())
            })
            return true
        }
        if (itemId == R.id.menu_delete) {
            // The list is captured before the dialog opens, so deletion uses the messages selected
            // when the item was tapped.
            val messages = selectedMessages.values.toList()
            showDeleteDialog(messages) { option ->
                if (option != 3) {
                    deleteMessages(messages, option == 2)
                }
            }
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()
        ViewHelpers.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        val chooser = galleryChooser
        // A permission request that the chooser left pending is launched again when the screen
        // returns.
        if (chooser.isPermissionRequested) {
            chooser.pendingPermissionRequest?.launch()
        }
    }

    override fun notifySelectedMessagesDeleted(ids: List<String>) {
        // Ids that are not selected are ignored; selection mode ends once nothing selected
        // remains.
        for (id in ids) {
            selectedMessages.remove(id)
        }
        if (selectedMessages.isEmpty()) {
            exitSelectionMode()
        }
    }

    override fun updateChatActionEnded(action: ActionEndEvent.ActionEndData) {
        // Clears only the flag for the action that ended and redraws the toolbar status.
        if (action.action == Action.SEND_IMAGE) {
            isSendingImage = false
        } else if (action.action == Action.TYPING) {
            isTyping = false
        }
        toolbarItem?.let {
            it.isWriting = isTyping
            it.isLoading = isSendingImage
            it.updateStatus(it.statusText)
        }
        invalidateOptionsMenu()
    }

    override fun updateChatObject(chatObject: ChatObjectDataModel) {
        chatObjectItem.setChat(chatObject)
    }

    override fun onErrorItemClick() {
        presenter.loadMore()
    }

    override fun scrollToNewMessages(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    override fun scrollToSavedPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    override fun cancelEditMessage() {
        clearState()
    }

    override fun confirmEditMessage() {
        // Returns without a request when no message is being edited.
        val messageId = messageEditor.editingMessage ?: return
        presenter.editMessage(messageId, messageEditor.text)
    }

    override fun messageSuccessfullyUpdated() {
        clearState()
    }

    override fun onChatDeleted() {
        finish()
    }

    override fun clearState() {
        val editor = messageEditor
        editor.input.setText("")
        editor.editingMessage = null
        // Edit mode is reset only when it is active, after the input text and the edited message
        // id are cleared.
        if (editor.editing) {
            editor.resetEditMode()
        }
        presenter.updateBanState()
    }
}
