/*
 * Shows a user profile screen: a collapsing app bar with avatar, name and registration date sits
 * above a two-page pager of adverts and reviews, and each page has its own extended action button.
 * onCreate inflates the layout through the drawer controller and builds the bindings by hand, and
 * every lazy view property reads those bindings, so none may be touched before onCreate assigns
 * them. The presenter chooses between login and showing a profile; it calls setUpNavigationButton
 * and then setUpProfile, which rebuilds the pager and binds the header. Listeners in subscribers
 * are told about action-button setup, button clicks, advert messages from new intents and payment
 * results.
 */
package by.dorrinix.ab.activity.profile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import by.dorrinix.advert.OnlinerApplication
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.advert.activity.DrawerController
import by.dorrinix.advert.activity.PhotosPageListener
import app.activity.DebugBaseActivity
import app.avatar.OnlineStateTransform
import viewbinding.AppBarBinding
import app.binding.CoordinatorBinding
import common.ReviewsWithStats
import app.ui.LetterAvatarDrawable
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton
import by.dorrinix.payment.core.payment.centrifuge.events.Status
import com.bumptech.glide.Glide
import by.dorrinix.ui.base.ViewHelpers
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import payment.PaymentLauncher
import payment.PaymentStatusListener
import java.util.Collections

/**
 * Acts as the Moxy view for ProfilePresenter and receives payment status as a
 * PaymentStatusListener, passing it on to subscribers.
 */
class ProfileActivity :
    DebugBaseActivity(),
    ProfileView,
    ProfileMarker,
    PaymentStatusListener {

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    lateinit var activityContainer: DrawerController
    lateinit var accountModel: AccountModel

    /**
     * Assigned at the end of onCreate's view lookups; reading any lazy view property below before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CoordinatorBinding

    /**
     * Set only by updateProfile; setUpProfile does not store the profile here.
     */
    var currentProfile: ProfileEntity? = null

    var wasResumed = false

    /**
     * Written by setUpNavigationButton. setUpProfile reads it to decide whether to expand the app
     * bar, and onOptionsItemSelected reads it to choose between going back and closing the drawer.
     */
    private var isBackMode = false

    /**
     * Null until the first setUpProfile; each later call removes the old adapter's fragments
     * before replacing it.
     */
    private var pagerAdapter: ProfilePagerAdapter? = null

    private val toolbar by lazy { appBarBinding.toolbar }
    val appBarBinding by lazy { binding.coordinatorChild as AppBarBinding }
    private val appBar by lazy { appBarBinding.appBarLayout }
    val collapsingToolbar by lazy { appBarBinding.collapsingToolbar }
    private val toolbarProgress by lazy { appBarBinding.toolbarProgress }
    private val tabs by lazy { appBarBinding.tabs }
    private val avatar by lazy { appBarBinding.avatarImage }
    val backgroundImage by lazy { appBarBinding.backgroundImage }
    private val usernameText by lazy { appBarBinding.usernameText }
    private val registerText by lazy { appBarBinding.registerDateText }
    val viewPager: ViewPager by lazy { binding.root as ViewPager }
    val createAdvertButton: OnlinerExtendedFabButton by lazy { binding.fab as OnlinerExtendedFabButton }
    val createReviewButton: OnlinerExtendedFabButton by lazy { binding.fab2 as OnlinerExtendedFabButton }
    /**
     * Each entry is called for action-button setup, button clicks, advert messages and payment
     * status; entries leave through removeSubscriber.
     */
    val subscribers: MutableList<SubscriptionListener> =
        Collections.synchronizedList(ArrayList<SubscriptionListener>())

    /**
     * Attached to the pager in setUpProfile, only after earlier page listeners are cleared.
     */
    private val pageChangeListener = PhotosPageListener(this, 2)

    var selectedTab: Int = -1

    lateinit var unusedHandler: ActivityRouter

    /**
     * Released in onDestroy.
     */
    var paymentLauncher: PaymentLauncher? = PaymentLauncher(this)

    /**
     * Registered on the app bar in onCreate.
     */
    private val appBarOffsetListener = AppBarOffsetListener(this, 0)

    /**
     * Starts adding an account; the outcome is reported to listener and error-handler objects that
     * wrap this activity.
     */
    override fun login() {
        accountModel.addAccount(this, ProfileUserChangeListener(this), ProfileErrorHandler(this))
    }

    /**
     * Binds the header first, then tears down and rebuilds the pager for the given profile, so it
     * can be called again for a different profile.
     */
    override fun setUpProfile(profile: ProfileEntity) {
        bindProfile(profile)
        // Each fragment of the previous adapter is removed synchronously, and even after state is
        // saved. Otherwise the old pages would stay attached in the shared fragment manager next
        // to the new adapter's pages.
        pagerAdapter?.let { adapter ->
            adapter.items.forEach { holder ->
                adapter.fragmentManager.beginTransaction()
                    .remove((holder as ReviewsWithStats).first as androidx.fragment.app.Fragment)
                    .commitNowAllowingStateLoss()
            }
        }
        // A null profileId becomes 0.
        pagerAdapter = ProfilePagerAdapter(supportFragmentManager, this, profile.profileId ?: 0)
        viewPager.adapter = pagerAdapter

        // A missing extra means ADVERTS. Any other tab value selects page 1; for example, REVIEWS
        // gives tab = 1 and no extra gives tab = 0.
        val selectedProfileTab = intent.getSerializableExtra("PROFILE_TAB") as ProfileTab? ?: ProfileTab.ADVERTS
        val tab = if (selectedProfileTab == ProfileTab.ADVERTS) 0 else 1
        viewPager.currentItem = tab
        // Clearing first keeps repeated setUpProfile calls from stacking pageChangeListener, and
        // it also drops any listener that tabs had attached.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(pageChangeListener)
        tabs.setupWithViewPager(viewPager)

        // The app bar expands only for a named profile, and then only when not in back mode or
        // when the requested tab is ADVERTS. In back mode with REVIEWS, the bar keeps its current
        // state.
        if (profile.name.isNullOrEmpty().not()) {
            val intentProfileTab = intent.getSerializableExtra("PROFILE_TAB") as ProfileTab? ?: ProfileTab.ADVERTS
            if (!isBackMode || intentProfileTab == ProfileTab.ADVERTS) {
                appBar.setExpanded(true, true)
                collapsingToolbar.setScrimsShown(true)
            }
        }
        // Passing false reconfigures the subscribers' button only; button visibility stays as it
        // was.
        updateFabs(tab, false)
    }

    override fun close() {
        finish()
    }

    /**
     * Unlike setUpProfile, leaves the pager untouched. It stores the profile and always expands
     * the app bar.
     */
    override fun updateProfile(profile: ProfileEntity) {
        currentProfile = profile
        registerText.text = profile.registeredAt
        bindProfile(profile)
        appBar.setExpanded(true, true)
        collapsingToolbar.setScrimsShown(true)
    }

    /**
     * Also asks the drawer controller to re-select its current menu item after the icon changes.
     */
    override fun setUpNavigationButton(isBackMode: Boolean) {
        this.isBackMode = isBackMode
        if (isBackMode) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_back)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            toolbar.setNavigationIcon(R.drawable.ic_navigation)
        }
        activityContainer.selectCurrentMenuItem()
    }

    /**
     * Without a name, the avatar and background are left as they were and the toolbar spinner
     * shows. The name text is still set, so a null name clears it.
     */
    fun bindProfile(profile: ProfileEntity) {
        val name = profile.name
        val hasName = name.isNullOrEmpty().not()
        if (hasName) {
            ViewHelpers.show(avatar)

            val id = profile.profileId ?: 0L
            val initial = name?.first() ?: '\uDC00'
            // The letter drawable built from the id and the first character is used as the avatar
            // placeholder and as the background's colour or placeholder.
            val drawable = LetterAvatarDrawable(id, initial)
            with(avatar) {
                // The avatar is center-cropped and then passed through OnlineStateTransform. The
                // letter placeholder is used only while the profile is offline; online profiles
                // get no placeholder.
                Glide.with(this@ProfileActivity)
                    .load(profile.avatar)
                    .apply(
                        RequestOptions()
                            .transform(
                                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                OnlineStateTransform(
                                    this@ProfileActivity,
                                    profile.avatar,
                                    profile.online
                                )
                            )
                    )
                    .placeholder(if (profile.online) null else drawable)
                    .into(this)
            }
            with(backgroundImage) {
                val avatarUrl = profile.avatar
                // A non-empty-check split: an empty but non-null URL paints the background with
                // the letter drawable's colour, while a null or non-empty URL is loaded as a
                // bitmap into AvatarTarget with the letter drawable as placeholder.
                if (avatarUrl != null && avatarUrl.isEmpty()) {
                    setBackgroundColor(drawable.backgroundColor)
                } else {
                    Glide.with(this@ProfileActivity)
                        .asBitmap()
                        .load(avatarUrl)
                        .placeholder(drawable)
                        .into(AvatarTarget(this@ProfileActivity, this))
                }
            }
        }
        // The spinner stays visible until a profile with a name is bound.
        setToolbarProgressVisible(!hasName)
        usernameText.text = name
        // A null registeredAt keeps whatever date text was already shown.
        profile.registeredAt?.let {
            registerText.text = it
        }
    }

    /**
     * Detaches both buttons from any recycler view, then picks by page. Position 0 is adverts and
     * any other position is reviews. For example, updateFabs(1, true) hides the advert button,
     * shows the review button and hands createReviewButton with REVIEWS to each subscriber. With
     * false, only the subscriber calls happen.
     */
    fun updateFabs(position: Int, isPositionOffset: Boolean) {
        createAdvertButton.detachRecyclerView()
        createReviewButton.detachRecyclerView()

        if (position == ADVERTS_INDEX) {
            if (isPositionOffset) {
                ViewHelpers.show(createAdvertButton)
                ViewHelpers.hide(createReviewButton)
            }
            subscribers.forEach {
                it.setupFab(createAdvertButton, ProfileTab.ADVERTS)
            }
        } else {
            if (isPositionOffset) {
                ViewHelpers.hide(createAdvertButton)
                ViewHelpers.show(createReviewButton)
            }
            subscribers.forEach {
                it.setupFab(createReviewButton, ProfileTab.REVIEWS)
            }
        }
    }

    /**
     * Removes only the first entry equal to subscriber; an absent subscriber is a no-op and a
     * duplicate stays registered once more.
     */
    fun removeSubscriber(subscriber: SubscriptionListener) {
        val index = subscribers.indexOfFirst {
            it == subscriber
        }
        if (index > -1) {
            subscribers.removeAt(index)
        }
    }

    /**
     * The when covers both ProfileTab values, so every tab maps to exactly one button.
     */
    fun setFabVisible(tab: ProfileTab, visible: Boolean) {
        val button = when (tab) {
            ProfileTab.ADVERTS -> createAdvertButton
            ProfileTab.REVIEWS -> createReviewButton
        }
        if (visible) {
            ViewHelpers.show(button)
        } else {
            ViewHelpers.hide(button)
        }
    }

    fun setToolbarProgressVisible(visible: Boolean) {
        if (visible) {
            ViewHelpers.show(toolbarProgress)
        } else {
            ViewHelpers.hide(toolbarProgress)
        }
    }

    /**
     * Builds every binding by hand from the drawer-hosted layout. Each required view is looked up
     * and a NullPointerException naming its resource is thrown when it is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only checks that the application is an OnlinerApplication
        application as OnlinerApplication
        // The controller is attached to this activity and its listener is cleared before it
        // inflates the content.
        activityContainer = DrawerController().apply {
            attach(this@ProfileActivity)
            listener = null
        }
        application as OnlinerApplication
        // The returned root must be a CoordinatorLayout; the cast below throws ClassCastException
        // otherwise.
        val root = activityContainer.createView(R.layout.activity_profile)
        val createAdvert = ViewBindings.findChildViewById<OnlinerExtendedFabButton>(root, R.id.create_advert)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.create_advert)
            )
        val createReview = ViewBindings.findChildViewById<OnlinerExtendedFabButton>(root, R.id.create_review)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.create_review)
            )
        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.nested_scroll)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.nested_scroll)
            )
        val coordinatorLayout = root as CoordinatorLayout
        val viewPager = ViewBindings.findChildViewById<ViewPager>(root, R.id.view_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.view_pager)
            )

        // App-bar children are searched inside appBarView rather than root.
        val appBarView = ViewBindings.findChildViewById<View>(root, R.id.view_profile_appbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.view_profile_appbar)
            )
        val appBar = appBarView as AppBarLayout
        val ctl = ViewBindings.findChildViewById<CollapsingToolbarLayout>(appBarView, R.id.collapsing_toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.collapsing_toolbar)
            )
        val avatarImage = ViewBindings.findChildViewById<ImageView>(appBarView, R.id.image_avatar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.image_avatar)
            )
        val tabsLayout = ViewBindings.findChildViewById<TabLayout>(appBarView, R.id.tabs)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.tabs)
            )
        val dateText = ViewBindings.findChildViewById<TextView>(appBarView, R.id.text_user_register)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.text_user_register)
            )
        val user = ViewBindings.findChildViewById<TextView>(appBarView, R.id.text_username)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.text_username)
            )
        val toolbar = ViewBindings.findChildViewById<Toolbar>(appBarView, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.toolbar)
            )
        val progress = ViewBindings.findChildViewById<MaterialProgressBar>(appBarView, R.id.toolbarProgress)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.toolbarProgress)
            )
        val backgroundImage = ViewBindings.findChildViewById<ImageView>(appBarView, R.id.user_foreground)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.user_foreground)
            )
        // appBar fills both of the first two slots of AppBarBinding.
        val appBarBinding = AppBarBinding(
            appBar,
            appBar,
            ctl,
            avatarImage,
            tabsLayout,
            dateText,
            user,
            toolbar,
            progress,
            backgroundImage
        )
        // coordinatorLayout fills both the first and fifth slots of CoordinatorBinding.
        binding = CoordinatorBinding(
            coordinatorLayout,
            createAdvert,
            createReview,
            nestedScrollView,
            coordinatorLayout,
            viewPager,
            appBarBinding
        )
        // this.toolbar is the lazy property, so this line must come after binding is assigned.
        this.toolbar.setTitle(R.string.label_profile)
        setSupportActionBar(this.toolbar)

        this.appBar.addOnOffsetChangedListener(appBarOffsetListener)
        // Both buttons do the same thing on click: they ask each subscriber to refresh.
        createAdvertButton.setOnClickListener {
            subscribers.forEach {
                it.refreshSubscribers()
            }
        }
        createReviewButton.setOnClickListener {
            subscribers.forEach {
                it.refreshSubscribers()
            }
        }
    }

    /**
     * Detaches the drawer controller, drops the payment launcher and removes the pager's page
     * listeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        activityContainer.detach()
        paymentLauncher = null
        viewPager.clearOnPageChangeListeners()
    }

    /**
     * An intent carrying ADVERT_ID is turned into a message for each subscriber and does not
     * replace the current intent. Any other intent becomes the activity's intent, so setUpProfile
     * reads its PROFILE_TAB. Its PROFILE parcel replaces the presenter's profile, and the profile
     * then reloads.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val advertId = intent.getStringExtra("ADVERT_ID")
        if (advertId != null) {
            subscribers.forEach {
                it.showMessage(advertId)
            }
        } else {
            this.intent = intent
            presenter.profile = this.intent.getParcelableExtra("PROFILE")
            presenter.loadProfile()
        }
    }

    /**
     * The home item goes back in back mode and otherwise closes the drawer; the event is still
     * passed to super either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (isBackMode) {
                onBackPressed()
            } else {
                activityContainer.closeDrawer()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Repeats the presenter's account check on every resume. The screen closes if the user is now
     * logged out but was logged in when the presenter was created.
     */
    override fun onResume() {
        super.onResume()
        val presenter = presenter
        if (presenter.accountModel.isLoggedIn().not() && presenter.wasUserLoggedOut.not()) {
            presenter.profile = null
            presenter.viewState.close()
        }
    }

    override fun onPaymentStatus(status: Status, message: String) {
        subscribers.forEach {
            it.onPaymentStatus(status, message)
        }
    }

    companion object {

        /**
         * Page index that updateFabs treats as the adverts page.
         */
        const val ADVERTS_INDEX = 0

        const val STABLE = 0

        const val DEFAULT_TAB = 0
    }
}
