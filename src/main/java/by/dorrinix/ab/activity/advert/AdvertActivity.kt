/*
 * Shows a single advert and routes the user from it to related screens. onCreate places the layout
 * inside a DrawerController. It wires a vertical recycler fed by AdvertController, a photo pager,
 * the price labels and a chat button. A Moxy-injected AdvertPresenter drives the screen through
 * the view callbacks, which switch between progress, content, empty and error states or forward
 * flags to the controller. Three result launchers share AdvertActivityResultHandler, told apart by
 * tags 0, 1 and 2. Any account change reloads the advert, and finish() reports RESULT_OK when the
 * advert's open state or up time changed while the screen was shown.
 */
package by.dorrinix.ab.activity.advert

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import by.dorrinix.ui.base.ViewHelpers
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable

import moxy.presenter.InjectPresenter

import app.activity.DebugBaseActivity
import by.dorrinix.advert.OnlinerApplication
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.advert.activity.DrawerController
import by.dorrinix.advert.activity.PhotosPageListener
import by.dorrinix.ab.activity.advert.controller.AdvertController
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.activity.profile.ProfileEntity
import by.dorrinix.ab.activity.rating_details.RatingDetailsActivity
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity
import by.dorrinix.ab.activity.review_stats.ReviewStatsActivity
import by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity
import by.dorrinix.ab.repository.model.AdvertImage
import by.dorrinix.ab.repository.model.AdvertPrice
import by.dorrinix.abtest.util.AnalyticsTracker
import by.dorrinix.abtest.util.FormatUtils
import by.dorrinix.abtest.util.ViewFinder as ViewStateSwitcher
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton
import common.ErrorMessages
import common.ReviewsWithStats
import by.dorrinix.ab.repository.model.Dictionary
import io.reactivex.rxjava3.core.Observable as RxObservable
import customtabs.AppComponent
import databinding.ActivityAdvertBinding
import app.advert.entity.AdvertEntity
import io.reactivex.rxjava3.internal.functions.Functions
import app.advert.options.AdvertImageAdapter
import app.advert.options.AdvertNavigator
import app.util.KeyboardUtils
import app.mvp.LifecycleEvent
import app.reviews.MappingFunctions
import navigation.ActivityRouter
import app.advert.model.AdvertOptionsModel
import app.price.PriceFormatter
import util.RxUtils
import rx.RxErrorTransformer
import app.review.entity.RatingDetailsEntity
import app.review.entity.ReviewEntity
import app.review.ReviewsModelDetailsEntity
import schedulers.IoSchedulers
import java.io.Serializable

/**
 * Passes itself as the controller's listener, as an argument to AdvertImageAdapter and as an
 * accounts listener, so the interfaces listed here are what those collaborators call back into.
 */
class AdvertActivity : DebugBaseActivity(), AdvertView, AdvertOptionsModel, AdvertNavigator, OnAccountsUpdateListener {

    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * Opens the advert with this id (read back from the "advert_id" extra).
         */
        @JvmStatic
        fun newIntent(context: Context, advertId: String?): Intent =
            Intent(context, AdvertActivity::class.java).putExtra("advert_id", advertId)

        /**
         * A null price hides the label and a non-null one shows it with PriceFormatter's text; a
         * null text view makes both branches do nothing. showDictionaries calls this once each for
         * the USD, EUR and BYN labels.
         */
        @JvmStatic
        fun bindPrice(context: Context, price: AdvertPrice?, textView: TextView?) {
            when (price) {
                null -> textView?.let { ViewHelpers.hide(it) }
                else -> {
                    textView?.let { ViewHelpers.show(it) }
                    textView?.text = PriceFormatter.format(context, price)
                }
            }
        }
    }

    /**
     * Each view is looked up on first access, so none may be touched before setContentLayout in
     * onCreate has put the advert layout in place.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.appbar) }
    val errorLayout: View by lazy { findViewById<View>(R.id.layoutError) }
    private val recycler by lazy { findViewById<RecyclerView>(R.id.recycler) }
    private val startChat by lazy { findViewById<OnlinerExtendedFabButton>(R.id.start_chat) }
    val photosPager: ViewPager by lazy { findViewById<ViewPager>(R.id.pager_photos) }
    private val priceByContainer by lazy { findViewById<FrameLayout>(R.id.price_by_container) }
    private val photosProgressText by lazy { findViewById<TextView>(R.id.text_photos) }
    private val priceBackground by lazy { findViewById<ImageView>(R.id.price_bg) }
    private val usdPriceText by lazy { findViewById<TextView>(R.id.text_price_usd) }
    private val eurPriceText by lazy { findViewById<TextView>(R.id.text_price_eur) }
    private val bynPriceText by lazy { findViewById<TextView>(R.id.text_price_byn) }
    private val includeVatView by lazy { findViewById<TextView>(R.id.text_include_vat) }
    private val photosLayout by lazy { findViewById<FrameLayout>(R.id.text_photos_layout) }
    private val actionButton by lazy { findViewById<Button>(R.id.btn_add_review) }
    /**
     * Read from the intent on every access, so after onNewIntent calls setIntent it yields the new
     * advert's id.
     */
    val advertId: String? get() = intent.getStringExtra("advert_id")

    /**
     * The launchers are registered while the activity is constructed, which
     * registerForActivityResult requires to happen before the activity starts; the tag (0 here, 1
     * and 2 below) tells the shared handler which launch returned.
     */
    val accountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AdvertActivityResultHandler(this, 0))

    val profileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AdvertActivityResultHandler(this, 1))

    val subscriptionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AdvertActivityResultHandler(this, 2))

    /**
     * Assigned in onCreate, except accountModel, which must already be set when onCreate reaches
     * addAccountsListener and when onDestroy removes the listener.
     */
    lateinit var activityContainer: DrawerController
    lateinit var binding: ActivityAdvertBinding
    lateinit var router: ActivityRouter
    lateinit var accountModel: AccountModel

    /**
     * Null until onCreate; every view callback reaches it through ?., so calls made earlier do
     * nothing.
     */
    var advertController: AdvertController? = null
    /**
     * The entity last passed to showDictionaries; finish() compares it with the presenter's
     * current advert to decide the result.
     */
    var advert: AdvertEntity? = null
    /**
     * Cleared to null in onDestroy after clear2, so later calls through ?. such as validateUser do
     * nothing.
     */
    var appComponent: AppComponent? = AppComponent(this)

    @InjectPresenter
    lateinit var presenter: AdvertPresenter

    /**
     * Reading the lateinit field throws UninitializedPropertyAccessException if Moxy has not
     * injected the presenter yet.
     */
    fun requirePresenter(): AdvertPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both casts only verify the application type.
        application as OnlinerApplication

        // The drawer must be set up before setContentLayout, because the advert layout is placed
        // into its content area and the returned view is what the binding attaches to.
        activityContainer = DrawerController()
        activityContainer.setUp(this)
        activityContainer.selectedMenuItem = null

        application as OnlinerApplication

        val view = activityContainer.setContentLayout(R.layout.activity_advert)
        binding = ActivityAdvertBinding.bind(view)
        // With fitsSystemWindows off, content reaches under the status bar, which is why
        // showDictionaries pushes the toolbar and price container down by getStatusBarInset().
        activityContainer.navigationDrawerLayout.fitsSystemWindows = false

        appComponent?.apply {
            primary = AdvertActivityAction(this@AdvertActivity)
            secondary = null
        }

        advertController = AdvertController(this).apply {
            listener = this@AdvertActivity
        }

        // The controller's adapter fills the recycler, so the controller must exist before this
        // line.
        recycler.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        recycler.adapter = advertController?.adapter

        // The chat button gets the recycler and its scroll listener here; onDestroy detaches the
        // recycler again.
        startChat.recyclerView = recycler
        recycler.addOnScrollListener(startChat.scrollListener)

        accountModel.addAccountsListener(this)

        // The page listener is created with tag 1; the counter text it relates to is built by
        // updatePhotosProgress.
        photosPager.addOnPageChangeListener(PhotosPageListener(this, 1))

        // One click listener class serves both buttons, with tag 0 for the review button and tag 1
        // for the chat button.
        actionButton.setOnClickListener(AdvertClickListener(this, 0))
        startChat.setOnClickListener(AdvertClickListener(this, 1))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must run before advertId is read, or the presenter would reload the previous
        // advert.
        setIntent(intent)
        presenter.advertId = advertId
        presenter.loadAdvert()
    }

    override fun onResume() {
        super.onResume()
        // Throws RuntimeException when no AnalyticsTracker instance exists, so resuming needs the
        // tracker to be set up.
        val tracker = AnalyticsTracker.instance ?: throw RuntimeException("Firebase Analytics wa not set up")
        tracker.setScreenName(this, "ad_view")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what onCreate attached: the app component, the drawer, the chat button's
        // recycler link and the accounts listener.
        appComponent?.clear2()
        appComponent = null
        activityContainer.detach()
        startChat.detachRecyclerView()
        accountModel.accountManager().removeAccountsListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Goes through the overridden finish(), so leaving via the home arrow also reports
                // changes to the caller.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showDefault() {
        // Each state method builds a switcher over R.id.root and shows one child: the coordinator
        // with the content here, the empty container in showState and the progress view in
        // restoreState.
        ViewStateSwitcher(this, null, null, R.id.root).showChild(R.id.coordinator)
    }

    override fun showState() {
        ViewStateSwitcher(this, null, null, R.id.root).showChild(R.id.container_empty)
    }

    override fun restoreState() {
        ViewStateSwitcher(this, null, null, R.id.root).showChild(R.id.progress)
    }

    override fun showOpenActions() {
        advertController?.setOpenActions(true)
    }

    override fun hideOpenActions() {
        advertController?.setOpenActions(false)
    }

    override fun showMessage(strResId: Int?, errorMessage: String?, flags: Int) {
        // A non-empty errorMessage wins; otherwise the given string resource is used, and the
        // general error text when that is null too. For example (R.string.x, "", flags) shows
        // R.string.x.
        val message = if (errorMessage.isNullOrEmpty()) {
            strResId?.let { getString(it) } ?: getString(R.string.message_error_general)
        } else {
            errorMessage
        }

        // Re-enables leasing and hides the keyboard before the snackbar appears.
        advertController?.leasingEnable = true
        KeyboardUtils.hideKeyboard(this)
        showSnackbar(null, message, flags)
    }

    override fun setUpSharing(message: String) {
        val tracker = AnalyticsTracker.instance ?: throw RuntimeException("Firebase Analytics wa not set up")
        // Logs the share event, then sends the text as text/plain through a chooser with no title;
        // showPhone also lands here when no dialer resolves.
        AnalyticsTracker.logAdEvent(tracker, "share_ad", advert?.advertAnalyticEntity, "ad_view")

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
        sharingIntent.type = "text/plain"

        val chooser = Intent.createChooser(sharingIntent, null)

        startActivity(chooser)
    }

    override fun hideProgress() {
        advertController?.openProgress = false
    }

    override fun showProgress() {
        advertController?.openProgress = true
    }

    override fun showLeasingOffers(errors: List<ReviewsWithStats>) {
        // Enables the leasing block first, then hands the list to setLeasingError.
        advertController?.leasingEnable = true
        advertController?.setLeasingError(errors)
    }

    override fun hideLeasing() {
        advertController?.setLeasingSuccess()
    }

    override fun showLeasingStub() {
        // Only turns the leasing block off; nothing is loaded.
        advertController?.leasingEnable = false
    }

    override fun showLoading() {
        advertController?.bookmarkProgress(true)
    }

    override fun hideLoading() {
        advertController?.bookmarkProgress(false)
    }

    override fun showError(error: Throwable) {
        // Switches to the error child and passes the throwable to ErrorMessages for display.
        ViewStateSwitcher(this, null, null, R.id.root).showChild(R.id.error)
        ErrorMessages.show(this, error)
    }

    override fun setPhoneVisibility(price: Int, isVisible: Boolean) {
        advertController?.showPhoneProgress(price, isVisible)
    }

    override fun loginAndBookmark() {
        // Both login paths call addAccount and differ only in the result handler and logger:
        // UserLoginHandler with the primary logger here, UserChangedHandler with the secondary one
        // in showLogin.
        accountModel.addAccount(this, UserLoginHandler(this), ThrowableLogger.primary)
    }

    override fun showLogin() {
        accountModel.addAccount(this, UserChangedHandler(this), ThrowableLogger.secondary)
    }

    /**
     * Loads the dictionary data for the shown advert and delivers every resulting item to
     * AdvertCallbackHandler with tag 4. The chain runs flatMap with tag-1 handler, map through
     * SLOT_12, error-to-item through SLOT_13, a leading item from NetworkRequestTask.FOUR, then
     * the scheduler step. The subscription is disposed when the presenter reaches DESTROY.
     */
    fun loadAdvertDetails() {
        val advertPresenter = presenter
        advertPresenter.viewState.showProgress()
        val tracker = AnalyticsTracker.instance ?: throw RuntimeException("Firebase Analytics wa not set up")
        AnalyticsTracker.logAdEvent(tracker, "open_ad", advertPresenter.advert?.advertAnalyticEntity, "ad_view")

        val options = advertPresenter.dictionaries
        // Dictionaries already held by the presenter are reused; only a null value fetches them
        // from the repository.
        val source = if (options != null) RxObservable.just(options) else advertPresenter.advertsRepository.getDictionaries()
        val mapped = source
            .flatMap(AdvertCallbackHandler(advertPresenter, 1) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.ObservableSource<Any>>)
            .map(ResponseMapper.SLOT_12)
        // An upstream error is turned into one last item by SLOT_13, so the stream ends with that
        // item instead of an error signal.
        val withFallback = ObservableOnErrorReturn(mapped, ResponseMapper.SLOT_13)
        // Items from the startWith source, built from NetworkRequestTask.FOUR, are delivered
        // before any loaded or error state.
        val withInitial = withFallback.startWith(ObservableFromCallable(NetworkRequestTask.FOUR))
        // applySchedulers uses the presenter's provider, then items are observed on the
        // IoSchedulers scheduler.
        val scheduled = RxUtils.applySchedulers(advertPresenter.schedulerProvider, withInitial).observeOn(IoSchedulers.scheduler())
        // Only the onNext consumer does work; errors, completion and subscription use the
        // library's default functions.
        val observer = LambdaObserver(AdvertCallbackHandler(advertPresenter, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        scheduled.subscribe(observer)
        advertPresenter.disposeOn(observer, LifecycleEvent.DESTROY)
    }

    fun loadVinInfo() {
        val advertPresenter = presenter
        // Runs at most once per presenter: isShown is set before the request starts, so repeat
        // calls while it is in flight or after it failed start nothing, and an existing extraInfo
        // also skips the load.
        if (advertPresenter.extraInfo == null && !advertPresenter.isShown) {
            advertPresenter.isShown = true
            // A null advert id is sent to getVin as an empty string.
            val id = advertPresenter.advertId ?: ""
            val repository = advertPresenter.advertsUseCase.advertsRepository
            // Same shape as loadAdvertDetails: API errors go through the repository's transformer,
            // the response is mapped by VIN_FUNCTION and SLOT_6, an error becomes an item via
            // SLOT_7, and NetworkRequestTask.ONE supplies the leading item; items go to the tag-1
            // handler.
            val mapped = RxErrorTransformer.transformObservable(repository.advertsApi.getVin(id), repository.errorTransformer)
                .map(MappingFunctions.VIN_FUNCTION)
                .map(ResponseMapper.SLOT_6)
            val withFallback = ObservableOnErrorReturn(mapped, ResponseMapper.SLOT_7)
            val withInitial = withFallback.startWith(ObservableFromCallable(NetworkRequestTask.ONE))
            val scheduled = RxUtils.applySchedulers(advertPresenter.schedulerProvider, withInitial).observeOn(IoSchedulers.scheduler())
            val observer = LambdaObserver(AdvertCallbackHandler(advertPresenter, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            scheduled.subscribe(observer)
            advertPresenter.disposeOn(observer, LifecycleEvent.DESTROY)
        }
    }

    override fun showSubscriptions() {
        // The paid features screen reads the advert from the holder, as the profile's path puts it there.
        presenter.settingsHolder.settings = presenter.advert
        val intent = Intent(this, SubscriptionsActivity::class.java)
        // The result comes back through the shared handler under tag 2.
        subscriptionsLauncher.launch(intent)
    }

    override fun showVinProgress(isVisible: Boolean) {
        advertController?.vinProgress = isVisible
    }

    override fun showRefreshing() {
        // showRefreshing and hideRefreshing only toggle the controller's closeProgress flag.
        advertController?.closeProgress = true
    }

    override fun hideRefreshing() {
        advertController?.closeProgress = false
    }

    override fun showReviewsScreen() {
        val intent = Intent(this, ReviewListingActivity::class.java)
        startActivity(intent)
    }

    override fun showLoadingScreen() {
        // showLoadingScreen sets upProgress and showSpinner clears it.
        advertController?.upProgress = true
    }

    override fun showSpinner() {
        advertController?.upProgress = false
    }

    override fun updatePromoteLayout(advert: AdvertEntity?, advertsCount: String) {
        advertController?.updateAdvert(advert, advertsCount)
    }

    override fun updateAdvert(advert: AdvertEntity?) {
        advertController?.update(advert)
    }

    override fun showReviewStatsScreen() {
        val intent = Intent(this, ReviewStatsActivity::class.java)
        startActivity(intent)
        // Fades replace the default transition; the same pair is used when opening rating details.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun showReviewStats(stats: ReviewsModelDetailsEntity?) {
        advertController?.setReviewStats(stats)
    }

    override fun onReviewSelected(review: ReviewEntity) {
        // A review without an id is opened with 0 under REVIEW_ID.
        val id = review.reviewId ?: 0
        val intent = Intent(this, ReviewDetailsActivity::class.java)
        intent.putExtra("REVIEW_ID", id)
        startActivity(intent)
    }

    override fun onProfileSelected(profile: ProfileEntity?) {
        val intent = Intent(this, ProfileActivity::class.java)
        intent.putExtra("PROFILE", profile)
        // The cast picks the Serializable overload of putExtra, so PROFILE_TAB is present in the
        // extras with a null value.
        intent.putExtra("PROFILE_TAB", null as Serializable?)
        startActivity(intent)
    }

    override fun onReviewDeleted(entity: ReviewEntity) {
        // Copies the title, car title, rating, ratings, advantages and limitations of the review
        // into a RatingDetailsEntity, which is passed to RatingDetailsActivity as an extra.
        val ratingDetails = entity.run {
            RatingDetailsEntity(
                title,
                carTitle,
                rating,
                ratings,
                advantages,
                limitations
            )
        }

        val intent = Intent(this, RatingDetailsActivity::class.java)

        intent.putExtra("RatingDetailsActivity.EXTRAS_RATING_DETAILS", ratingDetails)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun startChat(chatId: String) {
        // The chat opens with MODAL set to true.
        val intent = Intent(this, DirectChatActivity::class.java)
            .putExtra("CHAT_ID", chatId)
            .putExtra("MODAL", true)
        startActivity(intent)
    }

    override fun validateUser() {
        appComponent?.launchSmsValidation(this, null)
    }

    override fun showPhone(phone: String) {
        // Checks whether any installed activity accepts a dial intent for a fixed number; a null
        // package manager counts as no handler.
        val isIntentReachable = packageManager
            ?.queryIntentActivities(FormatUtils.createDialIntent("+375000000000"), 0)
            ?.isNotEmpty() == true

        // With a dialer present the call event is logged and the real number dialed; without one
        // the number is shared as text through setUpSharing instead.
        if (isIntentReachable) {
            val tracker = AnalyticsTracker.instance ?: throw RuntimeException("Firebase Analytics wa not set up")
            AnalyticsTracker.logAdEvent(tracker, "call", advert?.advertAnalyticEntity, "ad_view")
            try {
                startActivity(FormatUtils.createDialIntent(phone))
            } catch (e: ActivityNotFoundException) {
                // The call is silently skipped when no dialer can handle it.
            }
        } else {
            setUpSharing(phone)
        }
    }

    override fun showDictionaries(entity: AdvertEntity?, options: Map<String, List<Dictionary>>?, isPremium: Boolean, advertsCount: String) {
        // The chat button is visible only for premium adverts.
        if (isPremium) ViewHelpers.show(startChat) else ViewHelpers.hide(startChat)
        advert = entity
        advertController?.setAdvert(entity, options, advertsCount)

        // Both the toolbar and the price container get the larger of the cutout inset and the
        // status bar height as their top margin, because the drawer no longer fits system windows.
        val toolbarParams = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        toolbarParams.topMargin = getStatusBarInset()
        toolbar.layoutParams = toolbarParams
        val containerParams = priceByContainer.layoutParams as FrameLayout.LayoutParams
        containerParams.topMargin = getStatusBarInset()
        priceByContainer.layoutParams = containerParams
        setupToolbar(toolbar)

        val toolbarController = getToolbarController()
        val price = entity?.getPrice("USD")

        // The toolbar title becomes the formatted USD price with the car title as subtitle;
        // without a USD price the title is left as it was.
        if (price != null) {
            toolbarController?.showToolbar(true)
            toolbarController?.showToolbarTitle(false)
            toolbarController?.updateToolbarSubtitle(entity?.shortEntity?.carTitle)
            toolbarController?.updateToolbarTitle(PriceFormatter.format(this, price))
        }

        appBar.addOnOffsetChangedListener(AdvertOffsetListener(this))
        @Suppress("UNCHECKED_CAST")
        photosPager.adapter = AdvertImageAdapter(this, this, entity?.shortEntity?.photos as List<AdvertImage>?)

        // Only an explicit true shows the VAT label; false or a missing value hides it.
        when (entity?.shortEntity?.includeVat) {
            true -> ViewHelpers.show(includeVatView)
            else -> ViewHelpers.hide(includeVatView)
        }

        // The counter is refreshed after the new adapter is set, so it reflects the new photo
        // count.
        updatePhotosProgress()
        AdvertActivity.bindPrice(this, entity?.getPrice("USD"), usdPriceText)
        AdvertActivity.bindPrice(this, entity?.getPrice("EUR"), eurPriceText)
        AdvertActivity.bindPrice(this, entity?.getPrice("BYN"), bynPriceText)
    }

    override fun onAccountsUpdated(accounts: Array<out Account>?) {
        // Any change to the device accounts reloads the advert, whatever the account list holds.
        presenter.loadAdvert()
    }

    /**
     * Returns the larger of the display cutout's top safe inset and the system status_bar_height
     * dimension. For example, a cutout inset of 120 px and a status bar of 72 px give 120. Before
     * Android P, or before the window insets exist, the cutout part is 0. A missing dimension
     * resource counts as 0.
     */
    fun getStatusBarInset(): Int {
        var statusBarInset = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val windowInsets = window.decorView.rootWindowInsets
            statusBarInset = windowInsets?.displayCutout?.safeInsetTop ?: 0
        }

        val resources = this.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

        return if (statusBarInset > statusBarHeight) statusBarInset else statusBarHeight
    }

    fun updatePhotosProgress() {
        // The pager index is 0-based, so the first of five photos gives the arguments 1 and 5;
        // with no adapter the count argument is null.
        photosProgressText.text = getString(R.string.label_advert_photos_progress, photosPager.currentItem + 1, photosPager.adapter?.count)
    }

    override fun finish() {
        val current = presenter.advert

        // A null presenter advert sets no result. Otherwise RESULT_OK is set when isOpen or upTime
        // differs from the advert last shown. For example, shown isOpen false against current true
        // gives RESULT_OK.
        when (current) {
            null -> Unit
            else -> {
                val isOpenChanged = advert?.shortEntity?.isOpen != current.shortEntity?.isOpen
                val isUpChanged = advert?.upEntity?.upTime != current.upEntity?.upTime

                if (isOpenChanged || isUpChanged) {
                    setResult(Activity.RESULT_OK)
                }
            }
        }
        // setResult has to run before super.finish() for the result to reach the caller.
        super.finish()
    }

}
