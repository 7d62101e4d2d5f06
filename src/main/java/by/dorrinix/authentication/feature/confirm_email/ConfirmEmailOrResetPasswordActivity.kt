/*
 * Shows the outcome of an email confirmation or reset-password request and lets the user either
 * retry or enter the app. On first creation it reads the PATH, KEY and ACTION extras and asks
 * ConfirmEmailViewModel for a confirm or resend request, and onNewIntent does the same for each
 * later intent. Results arrive through two view-model flows that are collected only while the
 * screen is started, and errorHandler maps each failure to the expired state, a message or a
 * general error. The header, explanation, button text, spam hint and isExpired are saved and
 * restored, and isExpired decides which click handler the button gets.
 */
package by.dorrinix.authentication.feature.confirm_email

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.core.content.IntentCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.binding.MainContentBinding
import by.dorrinix.advert.R
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.core.network.Failure
import androidx.activity.result.contract.ActivityResultContracts
import app.errors.ClientRuntimeException
import app.errors.ReadFailureException
import app.errors.TimeoutRuntimeException
import app.errors.TooManyRequestsRuntimeException
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import views.ViewFinder

class ConfirmEmailOrResetPasswordActivity : BaseActivity() {

    @JvmField
    val authentication: Lazy<OnlinerAccountManager> = inject()

    /**
     * Hides the progress first so the content is visible again, then picks a screen by exception
     * type. Rate limiting and timeouts both lead to the expired state, and a client error shows
     * the message it carries.
     */
    @JvmField
    val errorHandler: (Failure) -> Unit = {
        Timber.d(it.error)
        onStateChanged(false)
        when (val exception = it.error) {
            is TooManyRequestsRuntimeException -> showExpiredState()
            is TimeoutRuntimeException -> showExpiredState()
            is ClientRuntimeException -> {
                showErrorMessage(exception.message)
            }
            is ReadFailureException -> showErrorResource(R.string.message_error_no_internet_available)
            else -> showGeneralError()
        }
    }

    private val viewModel: ConfirmEmailViewModel by viewModel()

    private lateinit var binding: MainContentBinding

    /**
     * Both branches look the animator up again on each call and show one of its two children.
     */
    override fun onStateChanged(isLoading: Boolean) {
        if (isLoading) {
            ViewFinder.animatorSwitcher(this, R.id.animator).showChild(R.id.progress)
        } else {
            ViewFinder.animatorSwitcher(this, R.id.animator).showChild(R.id.confirm_container)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.white_primary)
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent and only becomes the content view after every
        // required child has been found.
        val view = layoutInflater.inflate(R.layout.activity_email_confirm, null, false)

        // Every view of the layout is required; the first missing one is reported by its id.
        var missingId = R.id.animator
        // missingId is set before each lookup, so the message names the view whose lookup failed.
        // For example, if header is absent, explain was found and missingId is R.id.header. The
        // animator, confirm_container and progress views are checked for presence but are not
        // passed to the binding.
        binding = run bind@{
            ViewBindings.findChildViewById<ViewAnimator>(view, R.id.animator) ?: return@bind null
            missingId = R.id.confirm_container
            ViewBindings.findChildViewById<ScrollView>(view, R.id.confirm_container) ?: return@bind null
            missingId = R.id.emailEnter
            val emailEnter = ViewBindings.findChildViewById<Button>(view, R.id.emailEnter) ?: return@bind null
            missingId = R.id.explain
            val explain = ViewBindings.findChildViewById<TextView>(view, R.id.explain) ?: return@bind null
            missingId = R.id.header
            val header = ViewBindings.findChildViewById<TextView>(view, R.id.header) ?: return@bind null
            missingId = R.id.progress
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: return@bind null
            missingId = R.id.spam
            val spam = ViewBindings.findChildViewById<TextView>(view, R.id.spam) ?: return@bind null
            MainContentBinding(view as FrameLayout, emailEnter, explain, header, spam)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(view as FrameLayout)

        (binding.recycler as TextView).text = intent.extras?.getString(EXTRA_EXPLAIN)
        // onCreate runs before onRestoreInstanceState, so the text, isExpired and listener set
        // here are defaults that a restored state overrides.
        isExpired = false
        (binding.error as Button).setOnClickListener(onResetClickListener)

        // Collects only while at least STARTED and resumes when the screen returns. Type 0 handles
        // the sign-up result, type 1 the reset-password link.
        lifecycleScope.launch {
            viewModel.resendEventFlow.asSharedFlow().flowWithLifecycle(lifecycle)
                .collect(ConfirmEmailResultCollector(this@ConfirmEmailOrResetPasswordActivity, 1))
        }

        lifecycleScope.launch {
            viewModel.signUpResultFlow.asSharedFlow().flowWithLifecycle(lifecycle)
                .collect(ConfirmEmailResultCollector(this@ConfirmEmailOrResetPasswordActivity, 0))
        }

        // This runs only on first creation, so a recreated screen neither repeats the request nor
        // notifies the authenticator response again. onRequestContinued tells the account manager
        // caller that the flow goes on in this activity.
        if (savedInstanceState == null) {
            loadIntentExtras()
            IntentCompat.getParcelableExtra(
                intent,
                AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                AccountAuthenticatorResponse::class.java
            )?.onRequestContinued()
        }
    }

    /**
     * A request is sent only when PATH, KEY and ACTION are all present. A missing ACTION reads as
     * DEFAULT_ACTION (-1) and gives null, so nothing is sent. ACTION 0 selects
     * ConfirmAction.values()[0].
     */
    private fun loadIntentExtras() {
        val path = intent.extras?.getString("PATH")
        val key = intent.extras?.getString("KEY")
        val value = intent.extras?.getInt("ACTION", DEFAULT_ACTION)
        val i = if (value != null && value > DEFAULT_ACTION) ConfirmAction.values()[value] else null
        if (path != null && key != null && i != null) {
            when (i) {
                // Only RESET leads to confirmEmailRequest, and every other action resends the
                // email.
                ConfirmAction.RESET -> viewModel.confirmEmailRequest(path, key)
                else -> viewModel.resendEmailRequest(path, key)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, loadIntentExtras would read the extras of the intent that first
        // started the activity.
        setIntent(intent)
        loadIntentExtras()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        (binding.animator as TextView).text = savedInstanceState.getString("HEADER")
        (binding.recycler as TextView).text = savedInstanceState.getString(EXTRA_EXPLAIN)
        (binding.error as Button).text = savedInstanceState.getString("BUTTON")
        // CONDITION holds isExpired, which decides between the enter-app handler and the reset
        // handler.
        if (savedInstanceState.getBoolean("CONDITION")) {
            isExpired = true
            (binding.error as Button).setOnClickListener(onEnterAppClickListener)
        } else {
            (binding.error as Button).setOnClickListener(onResetClickListener)
        }
        (binding.content as TextView).visibility =
            if (savedInstanceState.getBoolean(EXTRA_SPAM_NOTIFICATION_HINT)) View.GONE else View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("HEADER", (binding.animator as TextView).text.toString())
        outState.putString(EXTRA_EXPLAIN, (binding.recycler as TextView).text.toString())
        outState.putString("BUTTON", (binding.error as Button).text.toString())
        outState.putBoolean("CONDITION", isExpired)
        // The spam hint is stored as true when it is hidden, and restore maps true back to GONE.
        outState.putBoolean(EXTRA_SPAM_NOTIFICATION_HINT, (binding.content as TextView).visibility == View.GONE)
    }

    /**
     * This is the end state for rate-limit and timeout failures. Setting isExpired lets a saved
     * state rebuild the same button behaviour.
     */
    private fun showExpiredState() {
        with(binding) {
            (animator as TextView).setText(R.string.header_error_reset_password_expired)
            (recycler as TextView).setText(R.string.message_error_reset_password_expired)
            (content as TextView).visibility = View.GONE
            (error as Button).setText(R.string.button_enter_to_app)
            isExpired = true
            (error as Button).setOnClickListener(onEnterAppClickListener)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Saved under "CONDITION" and true only after showExpiredState or a restore of an expired
     * screen.
     */
    private var isExpired: Boolean = false

    /**
     * This is registered while the activity is constructed, before it starts, and its result
     * callback does nothing.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The button switches between this handler and onEnterAppClickListener depending on isExpired.
     */
    private val onResetClickListener = ConfirmEmailClickHandler(this, 0)

    private val onEnterAppClickListener = ConfirmEmailClickHandler(this, 1)

    companion object {

        const val EXTRA_EXPLAIN = "EXPLAIN"

        const val EXTRA_SPAM_NOTIFICATION_HINT = "SPAM"

        // A sentinel for a missing ACTION extra, and any value above it is treated as an index
        // into ConfirmAction.
        const val DEFAULT_ACTION = -1
    }
}
