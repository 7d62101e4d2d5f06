/*
 * Shows one group of chats, titled by the group's chat from the intent. onCreate binds the
 * toolbar, a list backed by ChatController, a scroll listener tied to the presenter and the retry
 * button. The presenter then drives the screen through the ChatView callbacks: showChats switches
 * the animator to the content and replaces the list, the footer methods reflect next-page loading,
 * and updateChatGroup retitles the screen. Both authenticate and onGroupDeleted close it.
 */
package by.dorrinix.chat.feature.privateChat

import android.content.Intent
import android.os.Bundle
import android.widget.ViewAnimator
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainContentBinding
import by.dorrinix.advert.R
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.chat.core.entity.chat.ChatFull
import by.dorrinix.chat.core.entity.chat.ChatPermissions
import by.dorrinix.chat.feature.base.BaseActivity
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.DirectChatMenuListener
import moxy.presenter.InjectPresenter
import pagination.DisplayConstants

/**
 * A group of chats about one of the user's own objects (an advert): the chats of every buyer who
 * wrote about it, opened from the chats list with the group key (CHAT_GROUP_KEY) and the group's
 * chat (CHAT_MODEL). A chat opens the direct chat; the menu deletes the whole group.
 */
class ChatActivity : BaseActivity(), ChatView, ChatViewExtension {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    @InjectPresenter
    lateinit var presenter: ChatPresenter

    lateinit var binding: MainContentBinding

    /**
     * This is null when the CHAT_MODEL extra is missing. updateChatGroup replaces it, and its name
     * is the title the toolbar falls back to.
     */
    @JvmField
    var chatFull: ChatFull? = null

    /**
     * Set in onCreate; the ?. calls make view callbacks that arrive before then do nothing.
     */
    private var controller: ChatController? = null
    private var scrollListener: DisplayConstants? = null
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler) }

    fun requirePresenter(): ChatPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        // Binds the first child of the content frame, which is the root inflated by
        // setContentView, so this must come after that call.
        binding = MainContentBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        chatFull = IntentCompat.getParcelableExtra(intent, "CHAT_MODEL", ChatFull::class.java)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = chatFull?.name
        // A tap on the toolbar opens the chats' object.
        toolbar.setOnClickListener(ChatActivityClickListener(this, 0))

        // The cast throws ClassCastException if the account manager holds a value of another type.
        controller = ChatController((accountManager.value as OnlinerAccountManager).getUser(), this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = controller?.adapter
        // The returned listener is kept only so onDestroy can detach it from the recycler.
        scrollListener = DisplayConstants.attachScrollListener(recyclerView, presenter)
        // The ?. lets the layout omit a retry button.
        findViewById<Button>(R.id.retry_btn)?.setOnClickListener(ChatActivityClickListener(this, 1))
    }

    override fun onDestroy() {
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_more, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> finish()
            R.id.menu_more -> {
                val popup = PopupMenu(this, findViewById(R.id.menu_more))
                popup.inflate(R.menu.permission_menu)
                // Three items of permission_menu are hidden. The remaining items show, and their
                // clicks go to DirectChatMenuListener with 1.
                popup.menu.findItem(R.id.clear).isVisible = false
                popup.menu.findItem(R.id.change_status).isVisible = false
                popup.menu.findItem(R.id.permission_open_advert).isVisible = false
                popup.setOnMenuItemClickListener(DirectChatMenuListener(this, 1))
                popup.show()
            }
            else -> return super.onOptionsItemSelected(menuItem)
        }
        // Home and the more button are consumed here; any other item goes to super.
        return true
    }

    override fun authenticate() {
        finish()
    }

    override fun showLostInternet(show: Boolean) {
        // With show false the title returns to the group's name, or is blank when chatFull is
        // null.
        supportActionBar?.title = if (show) getString(R.string.lost_internet) else chatFull?.name
    }

    override fun showSmsValidation() {
    }

    override fun hideLoading() {
        showChild(R.id.progress)
    }

    override fun showChats(chats: List<ChatFull>, permissions: ChatPermissions?) {
        showChild(R.id.content)
        controller?.submitChats(chats)
    }

    override fun showFooterProgress() {
        // This call passes false and showFooterError passes true to select the footer's state. The
        // error case also passes the message, which is null when the throwable or its message is
        // null.
        controller?.showFooter(false)
    }

    override fun showFooterError(throwable: Throwable?) {
        controller?.showFooter(true, throwable?.message)
    }

    /**
     * Unlike showChats, this leaves the animator's current child as it is.
     */
    override fun updateChatList(chats: List<ChatFull>) {
        controller?.submitChats(chats)
    }

    override fun updateChatsNextPage(chats: List<ChatFull>, permissions: ChatPermissions?) {
        // The footer is hidden before the page is handed to the controller.
        controller?.hideFooter()
        controller?.updateChats(chats)
    }

    override fun onGroupDeleted() {
        finish()
    }

    override fun updateChatGroup(chatFull: ChatFull) {
        // Stored so that a later showLostInternet(false) restores this new name.
        this.chatFull = chatFull
        supportActionBar?.title = chatFull.name
    }

    /** A chat of the group opens as a direct chat. */
    override fun onChatLoaded(chatFull: ChatFull) {
        // Only the chat's id goes along, with MODAL set to false.
        startActivity(Intent(this, DirectChatActivity::class.java).putExtra("CHAT_ID", chatFull.id).putExtra("MODAL", false))
    }

    override fun onRetryClick() {
        presenter.loadMessages()
    }

    private fun showChild(id: Int) {
        val animator = findViewById<ViewAnimator>(R.id.animator)
        animator.displayedChild = animator.indexOfChild(findViewById(id))
    }
}
