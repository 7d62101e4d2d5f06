/*
 * Hosts the favorites screen. onCreate injects dependencies, builds the layout through a
 * DrawerController and binds the pager, tabs and toolbar into a ViewStateBinding. The presenter
 * then picks a path. showContent builds the tab pager. showLogin starts adding an account, builds
 * the tabs on success and finishes the activity on failure. closeScreen finishes the activity. The
 * lazy toolbar, pager and tabs properties read from binding, so they work only after onCreate has
 * assigned it.
 */
package by.dorrinix.ab.activity.favorites

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.activity.BaseActivity
import app.binding.ToolbarBinding
import app.binding.ViewStateBinding
import by.dorrinix.advert.OnlinerApplication
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.advert.activity.DrawerController
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.AndroidInjection
import logging.Logs
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import views.ViewFinder

class FavoritesActivity : BaseActivity(), FavoritesView {

    /**
     * Reading any of these lazies before binding is assigned throws, because binding is lateinit;
     * after the first read each value is cached.
     */
    private val toolbar by lazy { (binding.content as ToolbarBinding).toolbarContent as Toolbar }
    private val pager by lazy { binding.pager as ViewPager2 }
    private val tabs by lazy { binding.contentRoot as TabLayout }

    lateinit var adapterHolder: ActivityRouter

    lateinit var accountModel: AccountModel

    lateinit var binding: ViewStateBinding
    /**
     * Set from the intent extra. When it is true, the first setupTabs opens page 1; it is then
     * cleared, so later setups start at DEFAULT_POSITION.
     */
    var openSearches = false

    lateinit var activityContainer: DrawerController

    @InjectPresenter
    lateinit var presenter: FavoritesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component fills the presenter's provider and the account model before Moxy asks for them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        openSearches = intent.getBooleanExtra("FavoritesActivity.EXTRAS_OPEN_SEARCHES", false)

        application as OnlinerApplication

        // The controller is attached before createView because the layout is created through it.
        activityContainer = DrawerController()
        activityContainer.attach(this)
        activityContainer.listener = null

        application as OnlinerApplication
        val view = activityContainer.createView(R.layout.activity_favorites)

        // Bind the layout's views; a missing required view ends in an exception naming it
        var missingId = R.id.favoritesPager
        val pagerView = ViewFinder.find(view, R.id.favoritesPager) as ViewPager2?
        if (pagerView != null) {
            missingId = R.id.favoritesTabs
            val tabsView = ViewFinder.find(view, R.id.favoritesTabs) as TabLayout?
            if (tabsView != null) {
                // The root is cast to LinearLayout with no check; a different root type throws
                // ClassCastException instead of the missing-view error.
                val root = view as LinearLayout
                missingId = R.id.view_toolbar
                val toolbarView = ViewFinder.find<View>(view, R.id.view_toolbar)
                if (toolbarView != null) {
                    val toolbarWidget = toolbarView as Toolbar
                    binding = ViewStateBinding(
                            root,
                            pagerView,
                            tabsView,
                            root,
                            ToolbarBinding(1, toolbarWidget, toolbarWidget)
                    )

                    // The lazy toolbar property is safe here only because binding was assigned
                    // just above.
                    toolbar.setNavigationIcon(R.drawable.ic_navigation)
                    setSupportActionBar(toolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    // Returning skips the throw below, which is reached only when a lookup
                    // returned null.
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching pairs with the attach in onCreate.
        activityContainer.detach()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean =
            if (menuItem.itemId == android.R.id.home) {
                // Home/up closes the drawer and consumes the event instead of navigating back.
                activityContainer.closeDrawer()
                true
            } else {
                super.onOptionsItemSelected(menuItem)
            }

    override fun showContent() {
        setupTabs()
    }

    override fun closeScreen() {
        finish()
    }

    override fun showLogin() {
        // On success the tabs are built. On error the throwable is logged and the screen closes.
        accountModel.addAccount(this, { setupTabs() }) {
            Logs.service.d(it as Throwable)
            finish()
        }
    }

    fun setupTabs() {
        // Each call builds a new adapter that replaces any earlier one on the pager.
        val adapter = FavoritesPagerAdapter(this, this)

        pager.adapter = adapter
        pager.currentItem = if (openSearches) 1 else DEFAULT_POSITION

        // The mediator keeps the tabs in sync with the pager pages; the FilterClickListener over
        // the adapter serves as the tab configuration strategy.
        TabLayoutMediator(tabs, pager, FilterClickListener<Any>(adapter, 3)).attach()

        openSearches = false
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
