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
import com.bumptech.glide.E
import com.bumptech.glide.G
import com.bumptech.glide.M
import androidx.activity.result.contract.ActivityResultContracts
import exception.BackendException
import app.errors.ReadFailureException
import app.errors.TimeoutRuntimeException
import app.errors.TooManyRequestsRuntimeException
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import ui.animatorSwitcher

class ConfirmEmailOrResetPasswordActivity : BaseActivity() {

    private val authentication: OnlinerAccountManager by inject()

    /**
     * Rate-limit and timeout errors both switch to the expired state. Backend errors show the
     * server's message, and read failures show the no-internet text. The content container is
     * revealed first so the change is visible.
     */
    private val errorHandler: (Failure) -> Unit = {
        Timber.d(it.error)
        onStateChanged(false)
        when (val exception = it.error) {
            is TooManyRequestsRuntimeException -> showExpiredState()
            is TimeoutRuntimeException -> showExpiredState()
            is BackendException -> {
                showErrorMessage(exception.message)
            }
            is ReadFailureException -> showErrorResource(R.string.message_error_no_internet_available)
            else -> showGeneralError()
        }
    }

    private val viewModel: ConfirmEmailViewModel by viewModel()

    private lateinit var binding: MainContentBinding

    /**
     * Switches the animator between the spinner and the confirmation content.
     */
    override fun onStateChanged(isLoading: Boolean) {
        if (isLoading) {
            animatorSwitcher(R.id.animator).showChild(R.id.progress)
        } else {
            animatorSwitcher(R.id.animator).showChild(R.id.confirm_container)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.white_primary)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_email_confirm, null, false)

        // Every view of the layout is required; the first missing one is reported by its id.
        var missingId = R.id.animator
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
            // The layout root must be a FrameLayout, or this cast throws.
            MainContentBinding(view as FrameLayout, emailEnter, explain, header, spam)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(view as FrameLayout)

        (binding.layout as TextView).text = intent.extras?.getString(EXTRA_EXPLAIN)
        // Starts as not expired. onRestoreInstanceState runs after onCreate, so it can turn this
        // back on.
        isExpired = false
        (binding.snackbar as Button).setOnClickListener(onResetClickListener)

        // Collects only while at least STARTED and resumes when the screen returns. Success
        // results are ignored here.
        lifecycleScope.launch {
            viewModel.resultFlow.asSharedFlow().flowWithLifecycle(lifecycle).collect { result ->
                if (result is Failure) errorHandler(result)
            }
        }

        lifecycleScope.launch {
            viewModel.eventFlow.asSharedFlow().flowWithLifecycle(lifecycle).collect { isLoading ->
                onStateChanged(isLoading)
            }
        }

        // Runs only on first creation, so a recreated activity does not repeat the request and
        // shows its saved text instead.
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
     * PATH, KEY and ACTION must all be present. A missing ACTION reads as DEFAULT_ACTION and sends
     * nothing. ACTION is a ConfirmAction ordinal: 0 picks the first constant, and a value past the
     * last one throws. RESET confirms; every other action resends.
     */
    private fun loadIntentExtras() {
        val path = intent.extras?.getString("PATH")
        val key = intent.extras?.getString("KEY")
        val value = intent.extras?.getInt("ACTION", DEFAULT_ACTION)
        val i = if (value != null && value > DEFAULT_ACTION) ConfirmAction.values()[value] else null
        if (path != null && key != null && i != null) {
            when (i) {
                ConfirmAction.RESET -> viewModel.confirmEmailRequest(path, key)
                else -> viewModel.resendEmailRequest(path, key)
            }
        }
    }

    /**
     * The new intent replaces the old one so later reads see its extras, and its request is sent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        loadIntentExtras()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        (binding.header as TextView).text = savedInstanceState.getString("HEADER")
        (binding.layout as TextView).text = savedInstanceState.getString(EXTRA_EXPLAIN)
        (binding.snackbar as Button).text = savedInstanceState.getString("BUTTON")
        // A saved expired state keeps the enter-app handler rather than the reset one.
        if (savedInstanceState.getBoolean("CONDITION")) {
            isExpired = true
            (binding.snackbar as Button).setOnClickListener(onEnterAppClickListener)
        } else {
            (binding.snackbar as Button).setOnClickListener(onResetClickListener)
        }
        (binding.recycler as TextView).visibility =
            if (savedInstanceState.getBoolean(EXTRA_SPAM_NOTIFICATION_HINT)) View.GONE else View.VISIBLE
    }

    /**
     * Keys must match those read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("HEADER", (binding.header as TextView).E())
        outState.putString(EXTRA_EXPLAIN, (binding.layout as TextView).E())
        outState.putString("BUTTON", (binding.snackbar as Button).E())
        outState.putBoolean("CONDITION", isExpired)
        outState.putBoolean(EXTRA_SPAM_NOTIFICATION_HINT, (binding.recycler as TextView).M())
    }

    private fun showExpiredState() {
        with(binding) {
            (header as TextView).setText(R.string.header_error_reset_password_expired)
            (layout as TextView).setText(R.string.message_error_reset_password_expired)
            (recycler as TextView).G()
            (snackbar as Button).setText(R.string.button_enter_to_app)
            // Recorded so a save and restore keeps the expired button behaviour.
            isExpired = true
            (snackbar as Button).setOnClickListener(onEnterAppClickListener)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private var isExpired: Boolean = false

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val onResetClickListener = View.OnClickListener {
    }

    private val onEnterAppClickListener = View.OnClickListener {
    }

    companion object {

        /**
         * Used both as an intent extra and as a saved-state key.
         */
        const val EXTRA_EXPLAIN = "EXPLAIN"

        const val EXTRA_SPAM_NOTIFICATION_HINT = "SPAM"

        /**
         * Values at or below this select no action.
         */
        const val DEFAULT_ACTION = -1
    }
}
