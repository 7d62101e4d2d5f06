package by.dorrinix.advert.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import by.dorrinix.advert.R
import com.google.android.material.navigation.NavigationView

/**
 * The navigation drawer of the top-level screens: lays the screen's content out beside the drawer
 * and opens the screen of the item picked. The screens are named, not linked, so that each item
 * works as soon as its screen is in the build.
 */
class DrawerController : NavigationView.OnNavigationItemSelectedListener {
    @set:JvmName("assignActivity")
    lateinit var activity: Activity

    @JvmField
    val drawerLayout: Lazy<DrawerLayout> = lazy {
        activity.layoutInflater.inflate(R.layout.activity_drawer, null) as DrawerLayout
    }

    val navigationDrawerLayout: DrawerLayout
        get() = drawerLayout.value

    private val navigationView: NavigationView
        get() = drawerLayout.value.findViewById(R.id.navigation_view)

    /**
     * The drawer item this screen checks; null checks the item of the screen's own class.
     */
    var selectedMenuItem: Int? = null

    // The screens set the same property under these names.
    var listener: Int?
        get() = selectedMenuItem
        set(value) {
            selectedMenuItem = value
        }
    var navigationListener: Int?
        get() = selectedMenuItem
        set(value) {
            selectedMenuItem = value
        }

    fun attach(activity: Activity) {
        this.activity = activity
        navigationView.setNavigationItemSelectedListener(this)
        updateChatCounter()
    }

    fun setUp(activity: Activity) = attach(activity)

    fun setActivity(activity: Activity) = attach(activity)

    /**
     * Inflates the screen's layout into the drawer's content, makes the drawer the activity's
     * content view and returns the screen's own root view.
     */
    fun createView(layoutId: Int): View {
        val content = drawerLayout.value.findViewById<ViewGroup>(R.id.drawer_content)
        content.removeAllViews()
        val view = activity.layoutInflater.inflate(layoutId, content, false)
        content.addView(view)
        activity.setContentView(drawerLayout.value)
        selectCurrentMenuItem()
        return view
    }

    fun setContentView(layoutId: Int): View = createView(layoutId)

    fun inflateContent(layoutId: Int): View = createView(layoutId)

    fun setContentLayout(layoutId: Int): View = createView(layoutId)

    fun setContent(layoutId: Int): View = createView(layoutId)

    fun selectCurrentMenuItem() {
        val itemId = selectedMenuItem ?: ITEMS.entries.firstOrNull { it.value == activity.javaClass.name }?.key
        val menu = navigationView.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).isCheckable = true
            menu.getItem(i).isChecked = menu.getItem(i).itemId == itemId
        }
    }

    /**
     * The toolbar's home button: opens the drawer, or closes it when it is open.
     */
    fun closeDrawer() {
        val drawer = drawerLayout.value
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            drawer.openDrawer(GravityCompat.START)
        }
    }

    fun onHomeSelected() = closeDrawer()

    /**
     * Shows the count of unread chat messages that the counters store keeps beside the chat item.
     */
    fun updateChatCounter() {
        val count = activity.applicationContext.getSharedPreferences("counters", Context.MODE_PRIVATE).getInt("comments", 0)
        val item = navigationView.menu.findItem(R.id.menu_navigation_chat) ?: return
        val title = chatTitle ?: item.title.also { chatTitle = it }
        item.title = if (count > 0) "$title ($count)" else title
    }

    private var chatTitle: CharSequence? = null

    fun detach() {
        if (this::activity.isInitialized && drawerLayout.isInitialized()) {
            navigationView.setNavigationItemSelectedListener(null)
        }
    }

    /**
     * Closes the drawer, then opens the item's screen unless it is the one showing; creating an
     * advert and sending an app review always open a new screen.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.value.closeDrawer(GravityCompat.START)
        val screen = ITEMS[item.itemId] ?: throw IllegalArgumentException("Menu is not supported.")
        val intent = Intent().setClassName(activity, screen)
        when (item.itemId) {
            R.id.menu_navigation_create_advert -> activity.startActivity(AdvertCreationActivity.createStartIntent(activity))
            R.id.menu_navigation_send_app_review -> activity.startActivity(intent)
            else -> if (activity.javaClass.name != screen) openScreen(intent)
        }
        return true
    }

    fun openScreen(intent: Intent) {
        activity.startActivity(intent)
    }

    private companion object {
        val ITEMS = mapOf(
            R.id.menu_navigation_profile to "by.dorrinix.ab.activity.profile.ProfileActivity",
            R.id.menu_navigation_adverts to "by.dorrinix.ab.activity.adverts.AdvertsActivity",
            R.id.menu_navigation_reviews to "by.dorrinix.ab.activity.review_listing.ReviewListingActivity",
            R.id.menu_navigation_favorites to "by.dorrinix.ab.activity.favorites.FavoritesActivity",
            R.id.menu_navigation_create_advert to "by.dorrinix.advert.activity.AdvertCreationActivity",
            R.id.menu_navigation_chat to "by.dorrinix.chat.feature.serviceChat.ServiceChatActivity",
            R.id.menu_navigation_send_app_review to "by.dorrinix.advert.activity.SendAppReviewActivity",
        )
    }
}
