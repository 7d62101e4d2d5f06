/*
 * Hosts the service-chat list screen as the Moxy view of ServiceChatPresenter. onCreate puts the
 * layout into a drawer container, connects the Epoxy controller to the RecyclerView and hooks a
 * scroll listener to the presenter for paging. The presenter then calls the view methods, which
 * switch the animator between progress and content and pass chat lists and footer states to the
 * controller. On every full list submit the user is read again from the account manager and kept
 * for SMS validation and for choosing which screen opens a chat.
 */
package by.dorrinix.chat.feature.serviceChat

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.DrawerController
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher
import by.dorrinix.authentication.AccountSessionManager
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.authentication.LoginCallbackHandler
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.App
import by.dorrinix.chat.core.entity.chat.ChatFull
import by.dorrinix.chat.core.entity.chat.ChatPermissions
import by.dorrinix.chat.feature.base.BaseActivity
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.privateChat.ChatActivity
import by.dorrinix.core.navigation.Navigation
import app.binding.MainContentBinding
import app.binding.ViewStateBinding
import moxy.presenter.InjectPresenter
import org.koin.core.component.inject
import pagination.DisplayConstants
import app.recyclerview.AdapterObserver
import validation.ValidationHelper
import views.ViewFinder

class ServiceChatActivity : BaseActivity(), ServiceChatView, ServiceChatStateEvent {
    @InjectPresenter
    lateinit var presenter: ServiceChatPresenter

    private val accountManager: OnlinerAccountManager by inject()

    private val presenterDelegate = ValidationHelper(this)

    private lateinit var binding: MainContentBinding
    /**
     * Null until showChats or updateChatList first runs, so showSmsValidation before that passes a
     * null phone.
     */
    private var user: User? = null
    private var controller: ServiceChatController? = null
    private var scrollListener: DisplayConstants? = null
    private lateinit var scrollChatToTop: AdapterObserver
    /**
     * These lazy views read binding, so none may be touched before onCreate assigns it, and each
     * cast throws if the bound view has another type.
     */
    private val recyclerView: RecyclerView by lazy { binding.recycler as RecyclerView }

    private val toolbar: Toolbar by lazy { binding.content as Toolbar }

    private val button by lazy { (binding.error as ViewStateBinding).contentRoot as Button }

    private lateinit var activityContainer: DrawerController

    fun requirePresenter(): ServiceChatPresenter = presenter

    override fun authenticate() {
        accountManager.addAccount(this, LoginCallbackHandler(this, 1))
    }

    override fun showLostInternet(show: Boolean) {
        supportActionBar?.setTitle(if (show) R.string.lost_internet else R.string.service_chats_toolbar_title)
    }

    override fun showSmsValidation() {
        presenterDelegate.start(this, user?.phone)
    }

    override fun onChatLoaded(chat: ChatFull) {
        val entity = chat.entity
        // Only a chat whose author is the cached user opens as a group chat. If the entity has no
        // author and no user is cached yet, both ids are null, they compare equal and this branch
        // is taken. A null entity always opens the direct chat.
        if (entity != null && entity.author?.id == user?.id) {
            val intent = Intent(
                this,
                ChatActivity::class.java
            ).apply {
                putExtra("CHAT_GROUP_KEY", chat.groupKey)
                putExtra(
                    "CHAT_MODEL",
                    chat
                )
            }
            startActivity(intent)
        } else {
            val intent = Intent(
                this,
                DirectChatActivity::class.java
            ).apply {
                putExtra(
                    "CHAT_ID",
                    chat.id
                )
                putExtra("MODAL", false)
            }
            startActivity(intent)
        }
    }

    /**
     * The presenter calls this with the start marker of a refresh, so the progress child is shown
     * here, and showChats switches back to content.
     */
    override fun hideLoading() {
        ViewFinder.animatorSwitcher(
            this,
            R.id.animator
        ).showChild(R.id.progress)
    }

    override fun showChats(chats: List<ChatFull>, chatPermissions: ChatPermissions?) {
        ViewFinder.animatorSwitcher(
            this,
            R.id.animator
        ).showChild(R.id.content)

        // Every full submit reads the user again, so the controller rows and onChatLoaded compare
        // against the current account.
        controller?.submitChats(accountManager.getUser().also { user = it }, chats)
    }

    override fun showFooterProgress() {
        // Passing false gives a progress footer with no reason, while the error variant below
        // carries the throwable's message, which may be null.
        controller?.showFooter(false)
    }

    override fun showFooterError(throwable: Throwable?) {
        controller?.showFooter(true, throwable?.message)
    }

    override fun updateChatList(chats: List<ChatFull>) {
        controller?.submitChats(accountManager.getUser().also { user = it }, chats)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application as Navigation

        activityContainer = DrawerController().apply { attach(this@ServiceChatActivity) }
        application as Navigation
        // setContent runs after attach, and binding must be assigned here before the lazy toolbar
        // and recycler are read below.
        binding = MainContentBinding.bind(activityContainer.setContent(R.layout.activity_chat))
        toolbar.setNavigationIcon(R.drawable.ic_navigation)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.service_chats_toolbar_title)

        controller = ServiceChatController(this)
        // The observer is registered only after the adapter is set, and it is unregistered in
        // onDestroy.
        scrollChatToTop = AdapterObserver(recyclerView)
        recyclerView.adapter = controller?.adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        scrollChatToTop.register()

        // The presenter, as a PagingListener, receives the scroll callbacks that trigger next-page
        // loads.
        scrollListener = DisplayConstants.attachScrollListener(recyclerView, presenter)
        // A finished SMS validation reloads the list from the first page.
        presenterDelegate.setListener {
            presenter.refreshChatList()
        }

        button.setOnClickListener(AdvertClickDispatcher(this, 22))

        App.markServiceChatsOpened()
    }

    public override fun onDestroy() {
        // The listener, observer and helper are detached before super.onDestroy, in reverse order
        // of their setup in onCreate.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollChatToTop.unregister()
        presenterDelegate.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activityContainer.onHomeSelected()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun updateChatsNextPage(chats: List<ChatFull>, chatPermissions: ChatPermissions?) {
        // A next page first drops the footer and then appends only the new chats, keeping the user
        // from the last full submit.
        controller?.hideFooter()
        controller?.updateChats(chats)
    }
}
