/*
 * Shows the screen for linking a social account to an email login. The social user's avatar and
 * name come from intent extras, and the site rules are rendered as links that open in custom tabs.
 * The back, password recovery and login buttons each get a listener. Events from the view model's
 * flow are collected while the activity is started and passed to onStateChanged, which shows or
 * hides the toolbar progress and enables or disables both buttons.
 */
package by.dorrinix.authentication.feature.social_link_email

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import social.AuthSource
import app.badge.CircleIconDrawable
import databinding.ActivitySocialLinkEmailBinding
import app.text.links.HtmlLinkifier
import app.ui.base.BaseActivity
import app.util.CustomTabsHelper
import app.util.ViewAnimations
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener
import by.dorrinix.authentication.core.entity.SocialUser
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import by.dorrinix.core.network.Result
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialLinkEmailActivity : BaseActivity() {
    val viewModel by viewModel<SocialLinkEmailViewModel>()
    /**
     * The three listeners are one class, told apart only by the integer passed along with the
     * activity.
     */
    private val onBackClickListener = SocialLinkEmailClickListener(this, 0)
    private val onPasswordRecoveryClickListener = SocialLinkEmailClickListener(this, 1)
    private val onLoginClickListener = SocialLinkEmailClickListener(this, 2)
    lateinit var binding: ActivitySocialLinkEmailBinding
    private lateinit var flatToolbarProgress: View
    /**
     * Registered as a field so the launcher exists before the activity starts, which the activity
     * result API requires.
     */
    private val linkLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilterClickListener(this, 19)
    )

    /**
     * Receives true exactly when an event from the view model is a Result.
     */
    override fun onStateChanged(isLoading: Boolean) {
        if (isLoading) {
            ViewAnimations.fadeIn(flatToolbarProgress)
        } else {
            ViewAnimations.toggleFade(flatToolbarProgress, false)
        }
        binding.passwordRecovery.isEnabled = !isLoading
        binding.makeLogin.isEnabled = !isLoading
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.white_primary)
        super.onCreate(savedInstanceState)
        binding = ActivitySocialLinkEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Looked up only after setContentView, because before that the view is not in the window's
        // hierarchy and the lookup fails.
        flatToolbarProgress = findViewById(R.id.flatToolbarProgress)

        binding.email.addTextChangedListener(ViewTextWatcher(binding.emailContainer))
        binding.password.addTextChangedListener(ViewTextWatcher(binding.passwordContainer))

        // A missing extra becomes an empty name, which valueOf rejects with an exception.
        // runCatching turns that, or any unknown name, into null, and then no avatar is set.
        showSocialType(
            runCatching { AuthSource.valueOf(intent.extras?.getString("social_type") ?: "") }
                .getOrNull()
        )
        // Null when there are no extras or no social_user entry, which leaves the name text as the
        // layout defines it.
        showUserName(intent.extras?.let { BundleCompat.getParcelable(it, "social_user", SocialUser::class.java) })

        binding.rulesLayout.first.setText(R.string.accept_site_rules_checkbox)
        HtmlLinkifier.linkify(binding.rulesLayout.rulesOne, getString(R.string.accept_site_rules_one), false) { url ->
            CustomTabsHelper.openUrlInCustomTab(this, url.toString())
        }
        HtmlLinkifier.linkify(binding.rulesLayout.rulesTwo, getString(R.string.accept_site_rules_two), false) { url ->
            CustomTabsHelper.openUrlInCustomTab(this, url.toString())
        }
        // Without a movement method, the link spans in these texts do not react to taps.
        binding.rulesLayout.rulesOne.movementMethod = LinkMovementMethod()
        binding.rulesLayout.rulesTwo.movementMethod = LinkMovementMethod()

        binding.passwordRecovery.setOnClickListener(onPasswordRecoveryClickListener)
        binding.makeLogin.setOnClickListener(onLoginClickListener)
        (binding.toolbar.close as ImageView).setImageResource(R.drawable.ic_arrow_back)
        binding.toolbar.close.setOnClickListener(onBackClickListener)

        // flowWithLifecycle stops collecting below STARTED and resumes on return, so no state is
        // applied to a stopped screen.
        lifecycleScope.launch {
            viewModel.eventFlow.asSharedFlow()
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    onStateChanged(state is Result)
                }
        }

    }

    private fun showSocialType(source: AuthSource?) {
        if (source == null) return
        binding.avatar.setImageDrawable(CircleIconDrawable(this, source))
    }

    private fun showUserName(user: SocialUser?) {
        if (user == null) return
        binding.name.text = user.name
    }

    companion object
}
