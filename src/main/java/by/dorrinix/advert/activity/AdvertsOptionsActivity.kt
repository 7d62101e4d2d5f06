/*
 * Options screen that shows an options list in one container and an adverts counter in another,
 * steered by a FragmentNavigator. onCreate builds the navigator, resets or fills the list
 * container, adds the counter once, registers back stack listening and then syncs the toolbar. The
 * activity is the navigator's listener, and its onDone refreshes the toolbar and the counter's
 * clear control. onDestroy undoes the registration.
 */
package by.dorrinix.advert.activity

import android.animation.LayoutTransition
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import adverts.AdvertsCounterFragment
import adverts.OptionsListFragment
import app.activity.BaseActivity
import app.binding.ToolbarHolderBinding
import app.util.KeyboardUtils
import by.dorrinix.advert.R
import by.dorrinix.ab.contract.ActivityHolder
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.abtest.util.AnalyticsTracker

class AdvertsOptionsActivity : BaseActivity(), ActivityHolder, VoidCallback {

    companion object {
        const val NO_OPTIONS = 0
    }
    /**
     * Null until onCreate runs; every use below goes through a null-safe call.
     */
    var navigator: FragmentNavigator? = null

    val bindingLazy: ToolbarHolderBinding by lazy(AdvertsOptionsBindingFactory(this))
    val toolbarLazy: Toolbar by lazy(AdvertsOptionsToolbarProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.layout)
        setSupportActionBar(toolbarLazy)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The later code places the options list at containerId and the counter at extraId.
        val fragmentNavigator = FragmentNavigator(this, R.id.container_fragment, R.id.container_fragment_status)
        navigator = fragmentNavigator
        // An existing options list gets its back stack popped, else the list is added
        if (fragmentNavigator.fragmentManager.findFragmentById(fragmentNavigator.containerId) != null) {
            // A null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops the whole back stack, so a
            // restored screen returns to its root list.
            fragmentNavigator.fragmentManager.popBackStackImmediate(null, 1)
        } else {
            val transaction = fragmentNavigator.fragmentManager.beginTransaction()
            transaction.replace(fragmentNavigator.containerId, OptionsListFragment(), null)
            transaction.commit()
        }

        navigator?.let { current ->
            val counter = intent.getIntExtra("adverts_count", 0)
            // Added only when its slot is empty. The count comes from the adverts_count extra and
            // is 0 when the extra is absent.
            if (current.fragmentManager.findFragmentById(current.extraId) == null) {
                val transaction = current.fragmentManager.beginTransaction()
                val counterFragment = AdvertsCounterFragment()
                counterFragment.arguments = Bundle().apply {
                    putInt("adverts_count", counter)
                }
                transaction.replace(current.extraId, counterFragment, null)
                transaction.commit()
            }
        }
        // Registers the navigator as a back stack listener of the fragment manager. onDestroy
        // removes it again.
        navigator?.let { current ->
            current.listener = this
            current.fragmentManager.addOnBackStackChangedListener(current)
        }
        // Runs the queued commits now, so updateToolbar finds the fragments just added and not an
        // empty container.
        navigator?.fragmentManager?.executePendingTransactions()
        updateToolbar()
        if (resources.getBoolean(R.bool.tablet) &&
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
        }


    }
    override fun onDestroy() {
        super.onDestroy()
        navigator?.let { current ->
            current.fragmentManager.removeOnBackStackChangedListener(current)
            current.listener = null
        }
    }

    override fun onDone() {
        updateToolbar()
        updateNavigationVisibility()
    }

    /**
     * Requires an AdvertsCounterFragment at extraId, or the cast throws.
     */
    fun updateNavigationVisibility() {
        navigator?.apply {
            (fragmentManager.findFragmentById(extraId) as AdvertsCounterFragment).also {
                // Hides the clear control while nested screens are on the back stack and shows it
                // at the root list. Both branches set a fresh CHANGING transition so the container
                // animates the resize.
                if (fragmentManager.backStackEntryCount != 0) {
                    it.counterContainer.layoutTransition = LayoutTransition().apply {
                        enableTransitionType(LayoutTransition.CHANGING)
                    }
                    it.clearContainer.visibility = View.GONE
                } else {
                    it.counterContainer.layoutTransition = LayoutTransition().apply {
                        enableTransitionType(LayoutTransition.CHANGING)
                    }
                    it.clearContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    fun updateToolbar() {
        // Shows the close icon at the root (0 entries) and the back arrow when nested. With no
        // navigator, the back arrow is used.
        toolbarLazy.setNavigationIcon(navigator?.let { navigator ->
            if (navigator.fragmentManager.backStackEntryCount == 0)
                R.drawable.ic_close
            else
                R.drawable.ic_back
        } ?: R.drawable.ic_back)
        // Takes the title from the fragment in the list container when it implements TitledItem;
        // otherwise the title becomes null.
        toolbarLazy.title = navigator?.let { it.fragmentManager.findFragmentById(it.containerId) }
                .let { it as? TitledItem }?.title

    }

    override fun onResume() {
        super.onResume()
        updateNavigationVisibility()
        // Throws if the tracker instance was never set, so analytics must be initialised before
        // this screen resumes.
        val analyticsTracker = AnalyticsTracker.instance
                ?: throw RuntimeException("Firebase Analytics wa not set up")
        analyticsTracker.setScreenName(this, "filters")
    }




    override fun onOptionsItemSelected(item: MenuItem) = when {
        item.itemId == android.R.id.home -> {
            navigator?.run {
                // Home pops one screen when nested and finishes at the root. The keyboard is
                // hidden only before a pop.
                if (fragmentManager.backStackEntryCount != 0) {
                    KeyboardUtils.hideKeyboard(this@AdvertsOptionsActivity)
                            navigator?.popBackStackSafely()
                } else finish()
                true
            } ?: run {
                KeyboardUtils.hideKeyboard(this@AdvertsOptionsActivity)
                true
            }
        }
        else -> super.onOptionsItemSelected(item)

    }

    /**
     * Gives ActivityHolder callers the navigator, which is null before onCreate.
     */
    override fun getActivity(): FragmentNavigator? = navigator
    }
