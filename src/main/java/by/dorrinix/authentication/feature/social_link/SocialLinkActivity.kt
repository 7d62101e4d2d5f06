/*
 * Lets a user who arrived through a social network link that identity to a profile, or take
 * another route through four buttons. onCreate fills in the avatar, name and email from the
 * "onliner_user" extra and gives each button a SocialLinkClickListener with its action code. It
 * then collects viewModel.eventFlow while the screen is started. Empty shows loading, Success with
 * a UserEntity returns the user and credentials as RESULT_OK and finishes, and Failure clears
 * loading and shows an error. A "user" extra returned to authResultLauncher also ends the screen,
 * while back and close end it with RESULT_CANCELED.
 */
package by.dorrinix.authentication.feature.social_link

import app.pairs.UserEntity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import social.AuthSource
import app.ui.LetterAvatarDrawable
import app.ui.base.BaseActivity
import by.dorrinix.advert.R
import by.dorrinix.authentication.core.entity.OnlinerUser
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import app.errors.BadRequestException
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Success
import coil.load
import coil.transform.CircleCropTransformation
import databinding.ActivitySocialLinkBinding
import app.util.MiscUtils
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.text.links.HtmlLinkifier
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.CustomTabsHelper
import app.util.ViewAnimations

class SocialLinkActivity : BaseActivity() {

    val viewModel by viewModel<SocialLinkViewModel>()

    lateinit var binding: ActivitySocialLinkBinding

    /**
     * Set in onCreate and used by onStateChanged, so onStateChanged must not run before onCreate
     * assigns it.
     */
    private lateinit var toolbarProgressView: View

    // The buttons' actions: 0 password recovery, 1 link with the password, 2 link another
    // profile by its email, 3 register a new profile
    private val linkProfileClickListener = SocialLinkClickListener(this, 1)

    private val forgotPasswordClickListener = SocialLinkClickListener(this, 0)

    private val registerNewProfileClickListener = SocialLinkClickListener(this, 3)

    private val linkAnotherProfileClickListener = SocialLinkClickListener(this, 2)

    /**
     * Close behaves like back: it sets RESULT_CANCELED with no data and then finishes.
     */
    private val toolbarBackClickListener = View.OnClickListener {
        MiscUtils.setResultWithCode(Activity.RESULT_CANCELED, this, null)
        finish()
    }

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, which the Activity Result API requires.
     */
    val authResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val data = result.data
        // Only the presence of the "user" parcelable is checked, not the result code. Without it
        // the screen stays open.
        if (data?.getParcelableExtra<Parcelable>("user") != null) {
            MiscUtils.setResultWithCode(
                Activity.RESULT_OK,
                this,
                data.getParcelableExtra<Parcelable>("user"),
            )

            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.white_primary)
        super.onCreate(savedInstanceState)

        binding = ActivitySocialLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbarProgressView = findViewById(R.id.flatToolbarProgress)

        // Null when the extras are missing or hold no OnlinerUser under that key, and the views
        // then keep their layout defaults.
        val user = intent.extras?.let {
            BundleCompat.getParcelable(it, "onliner_user", OnlinerUser::class.java)
        }

        if (user != null) {
            binding.avatar.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.avatar.load(user.avatar) {
                // The placeholder shows while the avatar loads, and its arguments fall back when
                // the id or the name is null.
                placeholder(LetterAvatarDrawable(user.id ?: 0, user.name?.first() ?: '\uDC00'))
                transformations(CircleCropTransformation())
            }
            binding.name.text = user.name
            binding.email.setText(user.email)
        }

        binding.password.addTextChangedListener(ViewTextWatcher(binding.passwordContainer))

        binding.linkProfile.setOnClickListener(linkProfileClickListener)
        binding.forgotPassword.setOnClickListener(forgotPasswordClickListener)
        binding.registerNewProfile.setOnClickListener(registerNewProfileClickListener)
        binding.linkAnotherProfile.setOnClickListener(linkAnotherProfileClickListener)

        binding.rulesLayout.first.setText(R.string.accept_site_rules_checkbox)

        // Each tapped link in the rules text opens in a custom tab through this callback.
        HtmlLinkifier.linkify(
            binding.rulesLayout.rulesOne,
            getString(R.string.accept_site_rules_one),
            false,
        ) { CustomTabsHelper.openUrlInCustomTab(this, it.toString()) }

        HtmlLinkifier.linkify(
            binding.rulesLayout.rulesTwo,
            getString(R.string.accept_site_rules_two),
            false,
        ) { CustomTabsHelper.openUrlInCustomTab(this, it.toString()) }

        // Without LinkMovementMethod the link spans would render, but taps on them would not reach
        // their handlers.
        binding.rulesLayout.rulesOne.movementMethod = LinkMovementMethod.getInstance()
        binding.rulesLayout.rulesTwo.movementMethod = LinkMovementMethod.getInstance()

        binding.toolbar.close.setOnClickListener(toolbarBackClickListener)

        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // collection on return. Events emitted while the screen is stopped reach this collector
        // only if the shared flow replays them.
        lifecycleScope.launch {
            viewModel.eventFlow.asSharedFlow().flowWithLifecycle(lifecycle).collect {
                when (it) {
                    is Empty -> {
                        onStateChanged(true)
                    }
                    is Success -> {
                        onStateChanged(false)
                        val payload = it.value
                        // A Success whose payload is not a UserEntity only clears loading and
                        // leaves the screen open.
                        if (payload is UserEntity) {
                            setResult(
                                Activity.RESULT_OK,
                                Intent()
                                    .putExtra("authentication_social_user", payload.user)
                                    .putExtra("authentication_social_user_credentials", payload.userCredentials),
                            )
                            finish()
                        }
                    }
                    is Failure -> {
                        onStateChanged(false)
                        // A bad request is taken to mean a wrong email or password and is shown
                        // under the password field. Every other failure goes to the general error.
                        if (it.error is BadRequestException) {
                            binding.passwordContainer.setError(
                                getString(R.string.wrong_current_email_password),
                            )
                        } else {
                            showGeneralError()
                        }
                    }
                }
            }
        }
    }

    // Null when the extra is missing or does not name a known social type
    fun getSocialType() = runCatching {
        AuthSource.valueOf(intent.extras?.getString("social_type") ?: "")
    }.getOrNull()

    override fun onBackPressed() {
        MiscUtils.setResultWithCode(Activity.RESULT_CANCELED, this, null)
        finish()
    }

    /**
     * Called with true on Empty and with false on Success and Failure. The four action buttons
     * stay disabled while loading, so no other request can be started from them.
     */
    override fun onStateChanged(loading: Boolean) {
        if (loading) {
            ViewAnimations.fadeIn(toolbarProgressView)
        } else {
            ViewAnimations.toggleFade(toolbarProgressView, false)
        }
        binding.linkProfile.isEnabled = !loading
        binding.forgotPassword.isEnabled = !loading
        binding.registerNewProfile.isEnabled = !loading
        binding.linkAnotherProfile.isEnabled = !loading
    }

    companion object {
        const val initialStateCode = 0
    }
}
