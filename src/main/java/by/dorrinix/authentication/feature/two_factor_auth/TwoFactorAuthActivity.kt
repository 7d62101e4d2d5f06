/*
 * Shows the screen where the user enters a two-factor sign-in code. onCreate reads tries,
 * interval, phone and request data from the intent into the view model. It wires getCode and
 * approve to CodeSubmitListener instances and launches RepeatOnStartedLauncher in lifecycleScope.
 * startResendTimer runs SetLoadingState when no tries remain, and otherwise counts down for
 * interval seconds. The observer classes in this package read viewModel, binding and
 * progressObserver, so those members must stay accessible to them.
 */
package by.dorrinix.authentication.feature.two_factor_auth

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import by.dorrinix.authentication.feature.social.SignInEventCollector
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.rules.HttpMethod
import app.ui.base.BaseActivity
import by.dorrinix.advert.R
import by.dorrinix.authentication.feature.sms_validation.SmsValidationCountDownTimer
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import by.dorrinix.ui.base.ViewHelpers
import databinding.TwoFactorAuthBinding
import text.filter.EmojiInputFilter
import kotlinx.coroutines.launch
import app.util.MiscUtils
import app.util.ViewAnimations

class TwoFactorAuthActivity : BaseActivity() {
    /**
     * The view model is created on first access without synchronization, so only the main thread
     * may touch it.
     */
    val viewModel: TwoFactorAuthViewModel by lazy(LazyThreadSafetyMode.NONE) { ResolveViewModel(this) }

    lateinit var progressView: View

    @JvmField
    var tries: Int = DEFAULT_TRIES

    lateinit var binding: TwoFactorAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.white_primary)
        super.onCreate(savedInstanceState)
        binding = TwoFactorAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressView = findViewById(R.id.flatToolbarProgress)
        // Property initializers run at construction, before onCreate, so both listener fields are
        // already set here.
        binding.getCode.setOnClickListener(getCodeClickListener)

        binding.approve.setOnClickListener(approveClickListener)
        // Missing extras fall back: tries to DEFAULT_TRIES (0), and url to an empty string.
        tries = intent.getIntExtra("tries", DEFAULT_TRIES)
        viewModel.authToken = intent.getStringExtra("url")
            ?: ""
        // The url_method extra must be present and must be an HttpMethod; if it is null or of
        // another type, this cast throws.
        viewModel.loginData = intent.getSerializableExtra("url_method") as HttpMethod
        viewModel.sessionId = intent.getStringExtra("body")
        // It is launched in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { RepeatOnStartedLauncher(this@TwoFactorAuthActivity) }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.label_two_factor_auth))
        toolbar.setNavigationIcon(R.drawable.ic_close_white)

        binding.smsCode.addTextChangedListener(ViewTextWatcher(binding.smsCodeLayout))
        binding.smsCode.filters = arrayOf(EmojiInputFilter())
        onStateChanged(false)
        binding.smsCode.requestFocus()
        ViewHelpers.showKeyboard(this)
        // For example, a tries extra of 3 gives the get_code text followed by " (3)".
        setGetCodeLabel(intent.getIntExtra("tries", DEFAULT_TRIES).toString())
        val phone = intent.getStringExtra("phone")
        if (!phone.isNullOrEmpty()) {
            val text = getString(R.string.two_auth_explain, phone)
            // The bold span runs from the first match to the end of the text. For example, if the
            // phone starts at index 20 of a 40-character string, characters 20 to 39 are bold.
            val startIndex = text.indexOf(phone)
            // If the formatted string does not contain the phone verbatim, plain text is shown.
            if (startIndex != -1) {
                val spannable = SpannableString(text)
                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                binding.twoAuthExplain.text = spannable
            } else {
                binding.twoAuthExplain.text = text
            }
        } else {
            binding.twoAuthExplain.setText(R.string.two_auth_explain_empty)
        }
        startResendTimer(
            intent.getIntExtra("tries", DEFAULT_TRIES),
            intent.getIntExtra("interval", 0)
        )
        // This holds only when both extras are 0 or absent, since both default to 0.
        if (intent.getIntExtra("interval", 0) == 0 &&
            intent.getIntExtra("tries", DEFAULT_TRIES) == 0
        ) {
            ViewHelpers.show(binding.explanation.root)
            binding.explanation.root.setText(R.string.two_auth_limit_exceed)
        }
    }

    /**
     * With a null tries, only the get_code text is shown, without parentheses.
     */
    fun setGetCodeLabel(tries: String?) {
        val buttonText = StringBuilder()
        buttonText.append(getString(R.string.get_code))
        if (tries != null) {
            buttonText.append(" (")
            buttonText.append(tries)
            buttonText.append(')')
        }
        binding.getCode.text = buttonText.toString()
    }

    /**
     *  starts tries count delay timer if tries left > 0
     */
    fun startResendTimer(tries: Int, delay: Int) {
        // Sending is cleared in both branches. A delay of 30 seconds becomes a 30000 ms countdown.
        if (tries < 1) {
            viewModel.setSending(false)
            viewModel.viewModelScope.launch {
                SetLoadingState(viewModel, true)
            }
        } else {
            viewModel.setSending(false)
            SmsValidationCountDownTimer(
                this,
                delay * 1000L,
                1
            ).start()
        }
    }

    override fun onStateChanged(loading: Boolean) {
        if (loading) {
            ViewAnimations.fadeIn(progressView)
        } else {
            ViewAnimations.toggleFade(progressView, false)
        }
    }

    /**
     * Both buttons use CodeSubmitListener, told apart by the second argument.
     */
    val getCodeClickListener = CodeSubmitListener(this, 0)

    val approveClickListener = CodeSubmitListener(this, 1)

    /**
     * ProgressStateObserver collects view model events into this object.
     */
    val progressObserver = SignInEventCollector(this, 11)

    override fun onPause() {
        ViewHelpers.hideKeyboard(this)
        super.onPause()
    }

    companion object {
        const val DEFAULT_TRIES = 0
    }

    override fun onBackPressed() {
        // Closing by back or by the toolbar close icon both pass through here, setting a result
        // before finishing.
        MiscUtils.setResultWithCode(0, this, null)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button carries the close icon set in onCreate.
            android.R.id.home -> {
                ViewHelpers.hideKeyboard(this)
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
