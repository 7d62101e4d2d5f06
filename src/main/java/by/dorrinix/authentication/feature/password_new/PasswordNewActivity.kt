/*
 * Screen where the user types a new password twice; submit passes both, with the path and key
 * intent extras, to ChangePasswordCoroutine along with the view model. The activity collects
 * passwordEventFlow: Empty shows progress and disables submit, Failure goes to errorHandler, and
 * Success signs the user in through OnlinerAccountManager and finishes with RESULT_OK. A
 * TwoAuthCodeException opens TwoFactorAuthActivity, and a RESULT_OK from it repeats the submit
 * with the current field values.
 */
package by.dorrinix.authentication.feature.password_new

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import by.dorrinix.advert.R
import by.dorrinix.ab.databinding.ActivityPasswordNewBinding
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.authentication.feature.two_factor_auth.TwoFactorAuthActivity
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import app.errors.ClientRuntimeException as BackendException
import app.errors.ReadFailureException
import app.errors.TimeoutRuntimeException
import app.errors.RetryRequestException as TwoAuthCodeException
import app.errors.UnknownException
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Success
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.ViewAnimations
import app.pairs.UserEntity
import timber.log.Timber

class PasswordNewActivity : BaseActivity() {

    companion object {
        /**
         * Set when the user leaves by the home button; 0 equals Activity.RESULT_CANCELED, so
         * callers see it as a cancel.
         */
        const val DEFAULT_RESULT = 0
    }

    private val viewModel: PasswordNewViewModel by viewModel()
    private val authRepository: OnlinerAccountManager by inject()

    lateinit var binding: ActivityPasswordNewBinding
    private lateinit var toolbar: Toolbar
    private lateinit var progressView: View

    private val submitClickListener = View.OnClickListener {
        val password = binding.newPassword.password
        val repeatedPassword = binding.newPasswordRepeat.text.toString()

        // A missing extra becomes an empty string rather than null, so the request still runs.
        val path = intent.getStringExtra("path") ?: ""
        val key = intent.getStringExtra("key") ?: ""
        // The fields are read at click time, so a retry from twoFactorLauncher sends whatever is
        // on screen then.
        lifecycleScope.launch { ChangePasswordCoroutine(viewModel, path, key, password, repeatedPassword)(this) }
    }

    /**
     * Registered in a property initializer, which runs before onCreate as
     * registerForActivityResult requires; only RESULT_OK retries the submit, and any other result
     * leaves the screen idle.
     */
    private val twoFactorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                submitClickListener.onClick(binding.createNewPassword)
            }
        }

    /**
     * Every failure first hides progress and re-enables submit; the type checks run in order, so
     * an error matching several types takes the first branch.
     */
    private val errorHandler: (Failure) -> Unit = { failure: Failure ->
        var success = failure.error

        Timber.e(success)
        onStateChanged(false)

        if (success is TimeoutRuntimeException) {
            showErrorResource(R.string.message_error_reset_password_expired)
        } else if (success is BackendException) {
            showErrorMessage(success.message)
        } else if (success is ReadFailureException) {
            showErrorResource(R.string.message_error_no_internet_available)
        } else if (success is TwoAuthCodeException) {
            // The retry details of the exception are passed to the two-factor screen as extras
            // under these keys.
            val url = success.url
            val method = success.method
            val body = success.body
            val tries = success.tries
            val interval = success.interval
            val phone = success.phone
            val twoFactorAuthIntent =
                Intent(this@PasswordNewActivity, TwoFactorAuthActivity::class.java)
            twoFactorAuthIntent.putExtra("url", url)
            twoFactorAuthIntent.putExtra("url_method", method)
            twoFactorAuthIntent.putExtra("body", body)
            twoFactorAuthIntent.putExtra("tries", tries)
            twoFactorAuthIntent.putExtra("interval", interval)
            twoFactorAuthIntent.putExtra("phone", phone)
            twoFactorLauncher.launch(twoFactorAuthIntent)
        } else if (success is UnknownException) {
            showErrorResource(R.string.error_too_many_requests)
        } else {
            // Any error not matched above gets the generic message.
            showGeneralError()
        }
    }

    /**
     * Called with true on Empty and with false on Failure or Success; the button stays disabled
     * while loading, so a second submit can't start meanwhile.
     */
    override fun onStateChanged(isLoading: Boolean) {
        if (isLoading) {
            ViewAnimations.fadeIn(progressView)
        } else {
            ViewAnimations.toggleFade(progressView, false)
        }

        binding.createNewPassword.isEnabled = !isLoading
    }

    public override fun onCreate(bundle: Bundle?) {
        window.setBackgroundDrawableResource(R.color.white_primary)
        super.onCreate(bundle)

        binding = ActivityPasswordNewBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // findViewById only finds views once setContentView has run, so these lookups must stay
        // below it.
        progressView = findViewById(R.id.flatToolbarProgress)
        toolbar = findViewById(R.id.toolbar)

        binding.createNewPassword.setOnClickListener(submitClickListener)

        // Both fields are capped at 64 characters, the first through its own setMaxLength and the
        // repeat through a LengthFilter.
        binding.newPassword.setMaxLength(64)

        binding.newPasswordRepeat.filters = arrayOf(InputFilter.LengthFilter(64))

        binding.newPassword.editText.addTextChangedListener(ViewTextWatcher(binding.newPassword))
        binding.newPasswordRepeat.addTextChangedListener(ViewTextWatcher(binding.newPasswordRepeatContainer))

        toolbar.setTitle(R.string.label_new_password)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least STARTED and restarts
            // collection each time it returns to that state.
            viewModel.passwordEventFlow.asSharedFlow().flowWithLifecycle(lifecycle).collect { event ->
                when (event) {
                    is Empty -> onStateChanged(true)
                    is Failure -> errorHandler(event)
                    is Success -> {
                        onStateChanged(false)
                        // The new password signs the user in, and success closes the screen with RESULT_OK.
                        val entity = event.value as UserEntity
                        // The cast requires every Success on this flow to carry a UserEntity; any
                        // other value throws ClassCastException.
                        authRepository.launchSignIn(this@PasswordNewActivity, null, entity.user, entity.userCredentials)
                        setResult(RESULT_OK)
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Home finishes with DEFAULT_RESULT, but the call still falls through to super, whose result
     * is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(DEFAULT_RESULT)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
