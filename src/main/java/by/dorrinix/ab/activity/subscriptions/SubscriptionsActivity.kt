/*
 * Screen that lists paid features for an advert and launches payment for the chosen one.
 * SubscriptionsPresenter drives it through the SubscriptionsView methods, switching the animator
 * between its progress, error and content children and passing features to
 * SubscriptionsController, whose adapter backs the list. A payment goes through PaymentLauncher
 * with this activity as the status listener. onPaymentStatus then returns the advert id and status
 * to the caller as RESULT_OK and finishes.
 */
package by.dorrinix.ab.activity.subscriptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import callback.ActivityListener
import app.widget.DividerItemDecoration
import app.activity.DebugBaseActivity
import app.advert.entity.AdvertEntity
import analytics.Analytics
import app.util.ViewAnimatorSwitcher
import app.binding.ActivityBinding
import navigation.ActivityRouter
import errors.ErrorHandler
import app.views.fadeIn
import app.views.toggleFade

import by.dorrinix.advert.R
import by.dorrinix.advert.activity.ClickDispatcher
import by.dorrinix.ab.activity.profile.AppBarOffsetListener
import app.feature.entity.FeatureEntity
import by.dorrinix.ab.activity.subscriptions.controller.SubscriptionsController
import by.dorrinix.payment.core.payment.centrifuge.events.Status

import by.dorrinix.ui.base.ViewHelpers
import com.google.android.material.appbar.AppBarLayout

import moxy.presenter.InjectPresenter

import payment.PaymentLauncher
import payment.PaymentStatusListener

class SubscriptionsActivity : DebugBaseActivity(), SubscriptionsView,
    ActivityListener, PaymentStatusListener {

    lateinit var navigator : ActivityRouter
    var controller : SubscriptionsController? = null

    @InjectPresenter lateinit var presenter : SubscriptionsPresenter

    /**
     * Every view field below reads from this one binding, so the first access inflates the whole
     * layout once.
     */
    val binding : ActivityBinding by lazy { ActivityBinding.inflate(layoutInflater) }
    private val recyclerView : RecyclerView by lazy { binding.optionsView }
    private val contentProgress : FrameLayout by lazy { binding.contentProgress }
    private val appBarLayout : AppBarLayout by lazy { binding.appBarLayout }
    val toolbar : Toolbar by lazy { binding.toolbar }
    private val descriptionView : TextView by lazy { binding.featureDetails }
    private val actionButton : Button by lazy { binding.features }
    /**
     * Created together with the activity and cleared in onDestroy.
     */
    var paymentHandler : PaymentLauncher? = PaymentLauncher(this)
    var isInitialLoad = true
    var lastPosition = -1

    override fun showCount(advertCount : String) {
        descriptionView.text = getString(R.string.promote_advert_desc, advertCount)
    }

    override fun showContent() {
        ViewAnimatorSwitcher(this, null, null, R.id.animator).showChild(R.id.progress)
    }

    override fun showError(throwable : Throwable) {
        ViewAnimatorSwitcher(this, null, null, R.id.animator).showChild(R.id.error)
        ErrorHandler.handle(this, throwable)
    }

    override fun showSnackbarError(@StringRes resId : Int?, message : String?) {
        // Uses message when it is non-empty, otherwise the string for resId, otherwise the general
        // error. Example: message "" and resId null give message_error_general.
        val errorMessage = if (message.isNullOrEmpty()) if (resId != null) getString(resId) else getString(
            R.string.message_error_general
        ) else message
        showSnackbarDefaults(this, errorMessage, null, 0, 6)
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        actionButton.setOnClickListener(ClickDispatcher(this, 24))
        appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))
        toolbar.setNavigationIcon(R.drawable.ic_close_grey)
        toolbar.setTitle(R.string.promote_advert)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSupportActionBar(toolbar)

        recyclerView.layoutManager = LinearLayoutManager(this)
        // Row events from the controller are delivered back to this activity.
        controller = SubscriptionsController().also { it.listener = this }
        recyclerView.adapter = controller?.adapter
        recyclerView.addItemDecoration(DividerItemDecoration(this))
    }

    override fun closeScreen() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, a showPaymentScreen call that arrives late launches nothing.
        paymentHandler = null
    }

    override fun onOptionsItemSelected(item : MenuItem) : Boolean {
        // The toolbar's up button arrives as android.R.id.home and closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPaymentStatus(status : Status?, advertId : String?) {
        val intent = Intent()
        intent.putExtra("advert_id", advertId)
        // status must be non-null and Parcelable, otherwise this cast throws before the result is
        // set.
        intent.putExtra("PAYMENT_STATUS", status as Parcelable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showProgressCreate(show : Boolean) {
        if (show) {
            contentProgress.fadeIn()
        } else {
            contentProgress.toggleFade(true)
        }
    }

    override fun showSubscriptions(
        features : List<FeatureEntity>, advert : AdvertEntity?
    ) {
        // Switches to the content child, shows the list and hides the progress overlay, then hands
        // the features and the possibly null advert to the controller.
        ViewAnimatorSwitcher(this, null, null, R.id.animator).showChild(R.id.content)
        ViewHelpers.show(recyclerView)
        ViewHelpers.hide(contentProgress)
        controller?.setFeatures(features, advert)
    }

    override fun showPaymentScreen(
        advertId : Long,
        advertName : String?,
        price : Int?,
        endPoint : String?,
        paymentData : String?,
        analytics : Analytics?
    ) {
        // Nothing launches when paymentData is null or the launcher has been cleared. Passing this
        // as the last argument routes the outcome to onPaymentStatus.
        paymentData?.let { data ->
            paymentHandler?.launchPayment(this, advertId, data, advertName, price, endPoint, analytics, this)
        }
    }
}
