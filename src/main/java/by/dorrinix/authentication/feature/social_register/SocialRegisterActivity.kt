/*
 * Shows a registration screen for a user arriving from a social sign-in. The intent supplies the
 * social type, a parcelled SocialUser and a session id, which fill in the avatar, name and email.
 * Clicks go to SocialRegisterClickListener instances, and rule links open in custom tabs. A
 * view-model event stream is collected for the screen's lifetime. onStateChanged shows the toolbar
 * progress and locks both buttons, and launchSocialLinkEmail passes the same extras to the
 * link-email screen through a result launcher.
 */
package by.dorrinix.authentication.feature.social_register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import by.dorrinix.ab.databinding.ActivitySocialRegisterBinding
import app.badge.CircleIconDrawable
import app.ui.base.BaseActivity
import app.util.MiscUtils
import app.util.ViewAnimations
import app.text.links.HtmlLinkifier
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener
import by.dorrinix.authentication.core.entity.SocialUser
import social.AuthSource
import by.dorrinix.authentication.feature.social_link_email.SocialLinkEmailActivity
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import kotlinx.coroutines.launch

class SocialRegisterActivity : BaseActivity() {

    lateinit var binding: ActivitySocialRegisterBinding
    private lateinit var flatToolbarProgress: View
    /**
     * Resolved on first access without synchronization, so it must only be read from the main
     * thread.
     */
    val viewModel: SocialRegisterViewModel by lazy(mode = LazyThreadSafetyMode.NONE, initializer = SocialViewModelProvider(this))

    private val registerClickListener = SocialRegisterClickListener(this, 0)
    private val recoveryClickListener = SocialRegisterClickListener(this, 1)
    private val backClickListener = SocialRegisterClickListener(this, 2)

    /**
     * Registered as a field initializer, which runs before the activity is started, as AndroidX
     * requires for result launchers.
     */
    private val linkEmailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilterClickListener(this, 20))

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.white_primary)

        super.onCreate(savedInstanceState)

        binding = ActivitySocialRegisterBinding.inflate(layoutInflater)

        setContentView(binding.root)

        flatToolbarProgress = findViewById(R.id.flatToolbarProgress)

        val type = getSocialType()

        // The avatar appears only when the social type extra names a known AuthSource.
        if (type != null) {
            binding.avatar.setImageDrawable(CircleIconDrawable(this, type))
        }

        binding.email.addTextChangedListener(ViewTextWatcher(binding.emailContainer))

        val socialUser = intent.extras?.let { BundleCompat.getParcelable(it, SOCIAL_USER, SocialUser::class.java) }

        // Name and email are filled in only for a known social type, even if a SocialUser was
        // passed. A null user leaves both fields empty.
        if (type != null) {
            binding.name.text = socialUser?.name
            binding.email.setText(socialUser?.email)
        }

        binding.register.setOnClickListener(registerClickListener)
        binding.linkProfile.setOnClickListener(recoveryClickListener)

        HtmlLinkifier.linkify(binding.rules.rulesOne, getString(R.string.accept_site_rules_one), false, RulesOneLinkHandler(this))
        HtmlLinkifier.linkify(binding.rules.rulesTwo, getString(R.string.accept_site_rules_two), false, RulesTwoLinkHandler(this))

        binding.rules.first.setText(R.string.accept_site_rules_checkbox)

        // Without LinkMovementMethod, the spans added by HtmlLinkifier would show but not respond
        // to taps.
        binding.rules.rulesOne.movementMethod = LinkMovementMethod.getInstance()
        binding.rules.rulesTwo.movementMethod = LinkMovementMethod.getInstance()

        binding.toolbar.close.setOnClickListener(backClickListener)

        // Collection suspends inside this coroutine, and the collector stops it whenever the
        // lifecycle drops below started.
        lifecycleScope.launch {
            ViewModelStateCollector(this@SocialRegisterActivity)()
        }

    }

    /**
     * While state is true, register and link-profile are disabled, so neither can be pressed again
     * until state returns to false.
     */
    override fun onStateChanged(state: Boolean) {
        if (state) {
            ViewAnimations.fadeIn(flatToolbarProgress)
        } else {
            ViewAnimations.toggleFade(flatToolbarProgress, false)
        }

        binding.register.isEnabled = !state
        binding.linkProfile.isEnabled = !state
    }

    /**
     * Reports a canceled result with no data and finishes directly, without delegating to the
     * superclass.
     */
    override fun onBackPressed() {
        MiscUtils.setResultWithCode(Activity.RESULT_CANCELED, this, null)
        finish()
    }

    /**
     * A missing extra or an unknown name makes valueOf throw, and runCatching turns that into
     * null.
     */
    fun getSocialType(): AuthSource? = runCatching {
        AuthSource.valueOf(intent.extras?.getString(SOCIAL_TYPE) ?: "")
    }.getOrNull()

    /**
     * Builds the link-email intent from this activity's own extras, so a missing session id, user
     * or type is passed on as null.
     */
    fun launchSocialLinkEmail() {
        val sessionId = intent.extras?.getString(SESSION_ID)
        val socialUser = intent.extras?.let { BundleCompat.getParcelable(it, SOCIAL_USER, SocialUser::class.java) }
        val socialType = getSocialType()

        val linkIntent = Intent(this, SocialLinkEmailActivity::class.java)
        linkIntent.putExtra(SESSION_ID, sessionId)
        linkIntent.putExtra(SOCIAL_USER, socialUser)
        // The type goes as its enum name, so the receiving screen can read it back with valueOf.
        // An unknown type gives null.
        linkIntent.putExtra(SOCIAL_TYPE, socialType?.name)

        linkEmailLauncher.launch(linkIntent)
    }

    /**
     * Extra keys shared by callers that start this screen and by the link-email intent it builds.
     */
    companion object {
        const val SESSION_ID = "session_id"
        const val SOCIAL_USER = "social_user"
        const val SOCIAL_TYPE = "social_type"
    }

}
