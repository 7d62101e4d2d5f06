/*
 * Runs a screen where the user enters a phone number, requests an SMS code and submits it, with
 * both requests handed to SmsValidationViewModel. onCreate wires the click listeners, text
 * watchers and a lifecycle-bound collector, then hides the progress bar. Failures from either
 * request path reach handleFailure, which maps each exception type to an explanation, an error
 * message, a layout switch or a fresh login. The resend countdown reports through the tick and
 * finish lambdas into setGetCodeText, and onDestroy cancels the countdown and detaches the
 * watchers added to the phone field.
 */
package by.dorrinix.authentication.feature.sms_validation

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import by.dorrinix.advert.R
import by.dorrinix.ab.databinding.ActivitySmsValidationBinding
import by.dorrinix.authentication.AuthenticationManager
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import by.dorrinix.core.exception.NoInternetException
import by.dorrinix.core.exception.PhoneRequiredException
import app.errors.ServerMessageException
import by.dorrinix.core.exception.SmsCodeExpiredException
import by.dorrinix.core.exception.UnauthorizedException
import by.dorrinix.core.exception.UnknownErrorException
import by.dorrinix.core.exception.UserBannedException
import by.dorrinix.core.network.Failure
import by.dorrinix.ui.base.ViewHelpers
import text.filter.EmojiInputFilter
import kotlinx.coroutines.launch
import app.text.links.HtmlLinkifier
import logging.Logger
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.CustomTabsHelper
import app.util.ViewAnimations
import app.util.WeakViewHolder
import java.lang.ref.WeakReference

class SmsValidationActivity : BaseActivity() {

    lateinit var binding: ActivitySmsValidationBinding

    private lateinit var phoneTextFormatter: PhoneNumberFormattingTextWatcher

    private lateinit var phoneChangeTextWatcher: CallbackTextWatcher

    private lateinit var flatToolbarProgress: MaterialProgressBar

    private lateinit var phoneTextWatcher: ViewTextWatcher

    private lateinit var smsCodeTextWatcher: ViewTextWatcher

    /**
     * Null until a countdown is assigned; onDestroy cancels it only when it is non-null.
     */
    @JvmField
    var resendTimer: SmsValidationCountDownTimer? = null

    @JvmField
    var resendSeconds = 0

    val authenticationManager: AuthenticationManager by inject()

    val viewModel: SmsValidationViewModel by viewModel()

    // Callbacks for the resend countdown
    val resendTimerTickListener: (String) -> Unit = { setGetCodeText(it) }

    val resendTimerFinishListener: () -> Unit = { setGetCodeText(null) }

    private val getCodeClickListener = View.OnClickListener { requestSmsCode() }

    private val approveClickListener = View.OnClickListener { submitSmsCode() }

    // Code request results (mode 0) and code check results (mode 1)
    val sendCodeListener = SmsValidationResponseCollector(this, 0)

    val resendCodeListener = SmsValidationResponseCollector(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and before the content view is inflated.
        window.setBackgroundDrawableResource(R.color.white_primary)

        super.onCreate(savedInstanceState)

        binding = ActivitySmsValidationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        flatToolbarProgress = binding.flatToolbarProgress.flatToolbarProgress

        // The stored listener fields are attached, so requestSmsCode and submitSmsCode are the
        // only paths from these buttons into the view model.
        binding.getCode.setOnClickListener(getCodeClickListener)
        binding.approve.setOnClickListener(approveClickListener)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        // Both calls are skipped when toolbarController is null.
        toolbarController?.setHomeButtonEnabled(true)
        toolbarController?.updateToolbarTitle(getString(R.string.label_sms_validation))

        // The close icon sits on the home item, which onOptionsItemSelected turns into finish().
        toolbar.setNavigationIcon(R.drawable.ic_close_white)

        // The view model's flows are collected while the screen is started; results and
        // failures reach sendCodeListener and resendCodeListener.
        lifecycleScope.launch {
            LifecycleCollector(this@SmsValidationActivity).run()
        }

        phoneTextFormatter = PhoneNumberFormattingTextWatcher()
        // The formatter is attached before the other phone watchers.
        binding.phone.addTextChangedListener(phoneTextFormatter)

        phoneChangeTextWatcher = CallbackTextWatcher(null, PhoneChangedHandler(this), 3)
        phoneTextWatcher = ViewTextWatcher(binding.phoneLayout)

        binding.phone.addTextChangedListener(phoneChangeTextWatcher)
        binding.phone.addTextChangedListener(phoneTextWatcher)

        // The prefilled number is set after the watchers are attached, so it is formatted and
        // PhoneChangedHandler also runs, hiding the explanation.
        intent.extras?.getString(PARAM_PHONE)?.let {
            binding.phone.setText(it)
        }

        smsCodeTextWatcher = ViewTextWatcher(binding.smsCodeLayout)

        binding.smsCode.addTextChangedListener(smsCodeTextWatcher)
        // Assigning the array replaces any filters the field already had rather than adding to
        // them.
        binding.smsCode.filters = arrayOf(EmojiInputFilter())
        binding.smsCode.addTextChangedListener(CallbackTextWatcher(null, SmsCodeChangedHandler(this), 3))

        // Starts with the progress bar hidden, since no request is running yet.
        onStateChanged(false)
    }

    override fun onDestroy() {
        // The countdown is cancelled first so its listeners no longer update the label of a
        // destroyed screen.
        resendTimer?.cancel()

        binding.smsCode.removeTextChangedListener(smsCodeTextWatcher)

        binding.phone.removeTextChangedListener(phoneTextFormatter)
        binding.phone.removeTextChangedListener(phoneTextWatcher)
        binding.phone.removeTextChangedListener(phoneChangeTextWatcher)

        super.onDestroy()
    }

    /**
     * Shows the get-code label, followed by [text] in parentheses when it is given.
     */
    fun setGetCodeText(text: String?) {
        // A null text yields only the get-code string; any non-null text, even an empty one, adds
        // the parenthesised part.
        binding.getCode.text = buildString {
            append(getString(R.string.get_code))

            if (text != null) {
                append(" ($text)")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The screen finishes on the home item but the call still falls through to the superclass
        // result.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Ignores the edit details: any change to the phone text hides the explanation, such as an
     * expired-code notice.
     */
    private class PhoneChangedHandler(
        private val activity: SmsValidationActivity
    ) : (CharSequence?, Int, Int, Int) -> Unit {
        override fun invoke(text: CharSequence?, start: Int, count: Int, after: Int) {
            with(activity) {
                binding.explanation.explanation.visibility = View.GONE
            }
        }
    }

    private class SmsCodeChangedHandler(
        private val activity: SmsValidationActivity
    ) : (CharSequence?, Int, Int, Int) -> Unit {
        override fun invoke(text: CharSequence?, start: Int, count: Int, after: Int) {
            with(activity) {
                // A whitespace-only code still enables the button; submitSmsCode then rejects it
                // as blank.
                binding.approve.isEnabled = !text.isNullOrEmpty()
            }
        }
    }

    /**
     * fromSmsCode selects which observer runs after a re-login triggered by UnauthorizedException.
     */
    fun handleFailure(failure: Failure, fromSmsCode: Boolean) {
        Logger.instance.log(failure.error)
        // The busy indicator is cleared first, whatever the error type.
        onStateChanged(false)

        when (val error = failure.error) {
            is SmsCodeExpiredException -> showExplanation(R.string.sms_code_expired)

            is UserBannedException -> {
                // A null or empty reason falls back to the unknown-error text.
                if (!error.reason.isNullOrEmpty()) {
                    showErrorMessage(error.reason!!)
                } else {
                    showErrorResource(R.string.unknown_error)
                }
            }

            is PhoneRequiredException -> {
                // Swaps the code input for the phone input so a number can be entered.
                ViewHelpers.hide(binding.smsCodeLayout)
                ViewHelpers.show(binding.phoneLayout)
            }

            is UnknownErrorException -> showErrorResource(R.string.unknown_error)

            // After signing in again, the request that failed is repeated
            is UnauthorizedException -> if (fromSmsCode) {
                // The activity is held through a WeakReference, so the login observer does not
                // keep it strongly referenced while login runs.
                val weakActivity = WeakViewHolder().apply { reference = WeakReference(this@SmsValidationActivity) }
                authenticationManager.login(this, UserLoadObserver(weakActivity))
            } else {
                val weakActivity = WeakViewHolder().apply { reference = WeakReference(this@SmsValidationActivity) }
                authenticationManager.login(this, UserChangeObserver(weakActivity))
            }

            is ServerMessageException -> {
                // A null server message falls back to the unknown-error text.
                val message = error.message
                if (message != null) {
                    showErrorMessage(message)
                } else {
                    showErrorResource(R.string.unknown_error)
                }
            }

            is NoInternetException -> showErrorResource(R.string.message_error_no_internet_available)

            else -> showErrorResource(R.string.message_error_general)
        }
    }

    override fun onStateChanged(isBusy: Boolean) {
        // Busy fades the bar in; otherwise it is passed to toggleFade with false.
        if (isBusy) ViewAnimations.fadeIn(flatToolbarProgress) else ViewAnimations.toggleFade(flatToolbarProgress, false)
    }

    // Enabled when a new code may be requested
    fun enableGetCode(enabled: Boolean) {
        binding.getCode.isEnabled = enabled
    }

    // Shown when no code request is left: the user is pointed at the support
    fun setSupport(visible: Boolean) {
        // Hiding clears the explanation whichever text it held, not only the limit message.
        if (visible) showExplanation(R.string.two_auth_limit_exceed) else ViewHelpers.hide(binding.explanation.explanation)
    }

    fun requestSmsCode() {
        // The phone text is read at click time; the activity does no checking of it before the
        // request.
        viewModel.requestCode(ViewHelpers.textOf(binding.phone))
    }

    fun submitSmsCode() {
        // A blank code never reaches the view model; the error is shown on the code layout
        // instead.
        if (ViewHelpers.isBlank(binding.smsCode)) {
            binding.smsCodeLayout.error = getString(R.string.empty_sms_code)
        } else {
            viewModel.confirmCode(ViewHelpers.textOf(binding.smsCode))
        }
    }

    fun showExplanation(explanation: Int) {
        with(binding.explanation.explanation) {
            ViewHelpers.show(this)

            // The string resource is linkified and each link opens in a custom tab rather than the
            // default handler.
            HtmlLinkifier.linkify(this, getString(explanation), true) { url -> CustomTabsHelper.openUrlInCustomTab(this@SmsValidationActivity, url.toString()) }
            // LinkMovementMethod is what lets taps on the linkified spans be dispatched.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        /**
         * Extra key read in onCreate; its string value prefills the phone field.
         */
        const val PARAM_PHONE = "phone"
    }
}
