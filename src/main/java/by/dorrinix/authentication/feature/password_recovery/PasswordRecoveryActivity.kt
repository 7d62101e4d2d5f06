/*
 * Password recovery screen that reacts only to what the view model's verification flow emits. A
 * tap on the recover button locks the form and passes the typed email to the view model. A Success
 * closes the screen. A Failure unlocks the form and shows a message picked by exception type, and
 * some of those messages add a registration link under the email field. onStateChanged switches
 * both the progress indicator and the button, so each lock by the click handler is undone by the
 * error handler or ended by finish.
 */
package by.dorrinix.authentication.feature.password_recovery

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import by.dorrinix.ab.databinding.ActivityPasswordRecoveryBinding
import logging.Logs
import app.text.links.HtmlLinkifier
import app.ui.base.BaseActivity
import app.util.ViewAnimations

import by.dorrinix.advert.R
import by.dorrinix.authentication.feature.registration.OnlinerRegistrationActivity
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import app.errors.ClientRuntimeException as BackendException
import app.errors.MessageOnlyRuntimeException
import app.errors.ReadFailureException
import app.errors.RequiredMessageRuntimeException
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Success

import by.dorrinix.ui.base.ViewHelpers

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordRecoveryActivity : BaseActivity() {

    /**
     * The Koin viewModel delegate creates it lazily on first access and keeps it across
     * configuration changes.
     */
    private val viewModel: PasswordRecoveryViewModel by viewModel()

    /**
     * The branches are tested in order, so if one exception class extends another, the earlier
     * branch wins. Any type not listed falls back to the generic error.
     */
    private val errorResultHandler: ((Failure) -> Unit) = { failure ->
        val error = failure.error
        Logs.e(error)
        onStateChanged(false)
        when (error) {
            is RequiredMessageRuntimeException -> {
                // Shows the exception text on the field, plus an explanation that links to
                // registration.
                showError(error.message, R.string.error_registration_not_complete)
            }
            is MessageOnlyRuntimeException -> {
                showError(error.message, R.string.error_user_not_found)
            }
            is BackendException -> {
                // Server messages go only to the general error display, without the explanation
                // view.
                showErrorMessage(error.message)
            }
            is ReadFailureException -> {
                showErrorResource(R.string.message_error_no_internet_available)
            }

            else -> showGeneralError()
        }
    }

    /**
     * Disabling the button first blocks a second tap while a request is running. It stays disabled
     * until a Failure re-enables it or a Success finishes the screen.
     */
    private val recoverClickListener = View.OnClickListener {
        onStateChanged(true)
        viewModel.recover(binding.email.text.toString())
    }

    /**
     * Assigned in onCreate, which runs before any listener or collector that reads it.
     */
    private lateinit var binding: ActivityPasswordRecoveryBinding
    private lateinit var progressView: View

    /**
     * Every call shows the explanation again, and the email text watcher hides it once the user
     * edits the field.
     */
    private fun showError(message: String?, @StringRes messageRes: Int) {
        binding.emailLayout.error = message
        ViewHelpers.show(binding.explanation.explanation)
        linkify(binding.explanation.explanation, messageRes)
        // Without LinkMovementMethod the clickable spans set by linkify would not respond to taps.
        binding.explanation.explanation.movementMethod = LinkMovementMethod.getInstance()
    }

    // A click on the link in the explanation opens the registration screen.
    private fun linkify(view: TextView, @StringRes messageRes: Int) {
        HtmlLinkifier.linkify(view, getString(messageRes), true) {
            startActivity(Intent(this, OnlinerRegistrationActivity::class.java))
        }
    }

    override fun onStateChanged(loading: Boolean) {
        if (loading) {
            ViewAnimations.fadeIn(progressView)
        } else {
            ViewAnimations.toggleFade(progressView, false)
        }
        binding.recover.isEnabled = !loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.white_primary)

        super.onCreate(savedInstanceState)
        binding = ActivityPasswordRecoveryBinding.inflate(layoutInflater)
            .also { view -> setContentView(view.root) }

        // Collection runs while the activity is at least CREATED. Any Success closes the
        // screen.
        lifecycleScope.launch {
            viewModel.passwordVerificationEventFlow.asSharedFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { result ->
                    when (result) {
                        is Success -> finish()
                        is Failure -> errorResultHandler(result)
                    }
                }
        }

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.label_password_recovery)
        setupToolbar(toolbar)
        // The home button is enabled only when a toolbar controller exists after setupToolbar.
        toolbarController?.setHomeButtonEnabled(true)

        progressView = findViewById(R.id.flatToolbarProgress)

        binding.email.addTextChangedListener(ViewTextWatcher(binding.emailLayout))
        // Hides the explanation left by showError as the email is edited. The null and 6 arguments
        // are passed as they stand.
        binding.email.addTextChangedListener(CallbackTextWatcher({
            ViewHelpers.hide(binding.explanation.explanation)
        }, null, 6))

        binding.recover.setOnClickListener(recoverClickListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, but the event still goes to super, and super's result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
