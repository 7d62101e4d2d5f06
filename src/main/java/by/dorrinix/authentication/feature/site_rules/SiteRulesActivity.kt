/*
 * Shows the site-rules acceptance screen and reports the user's choice to the activity that
 * launched it. onCreate binds the views, fills in the texts and wires the listeners. The accept
 * button is enabled only while the rules checkbox is checked. Accepting returns RESULT_OK, tracks
 * the event and marks the rules as accepted on the account manager. Declining returns
 * RESULT_CANCELED, while pressing back leaves the result unset; both track a refusal.
 */
package by.dorrinix.authentication.feature.site_rules

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import analytics.AnalyticsTracker
import app.util.CustomTabsHelper
import by.dorrinix.advert.R
import by.dorrinix.ab.databinding.ActivitySiteRulesBinding
import by.dorrinix.authentication.OnlinerAccountManager
import util.ListUtils
import app.text.links.HtmlLinkifier
import org.koin.android.ext.android.inject
import app.rules.AcceptSiteRulesEntity
import app.ui.base.BaseActivity

class SiteRulesActivity : BaseActivity() {

    // Dependencies.

    val authProvider by inject<OnlinerAccountManager>()

    // View outlets.

    private lateinit var titleView: TextView

    private lateinit var messageView: TextView

    private lateinit var rulesOneView: TextView

    private lateinit var rulesTwoView: TextView

    lateinit var rulesCheckBox: CheckBox

    private lateinit var linksView: TextView

    private lateinit var declineButton: TextView

    private lateinit var acceptButton: View

    // Overrides.

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracked after super, which closes the screen, so every back press counts as a refusal.
        AnalyticsTracker.track(SiteRulesAcceptedEvent(false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background is set before super.onCreate, while the window is still being set
        // up.
        window.setBackgroundDrawableResource(R.color.white_primary)
        super.onCreate(savedInstanceState)

        val binding = ActivitySiteRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleView = binding.title
        messageView = binding.message
        rulesOneView = binding.rulesOne
        rulesTwoView = binding.rulesTwo
        rulesCheckBox = binding.rulesCheck
        linksView = binding.links
        declineButton = binding.declineButton
        acceptButton = binding.acceptButton
        // The checked-change listener fires only on later changes, so the button's starting state
        // is synced with the checkbox here.
        acceptButton.setEnabled(rulesCheckBox.isChecked)

        // Set listener.

        binding.acceptButton.setOnClickListener(this::onAccept)
        declineButton.setOnClickListener(this::onDecline)
        rulesCheckBox.setOnCheckedChangeListener(this::onChecked)

        // Populate view.

        val intent = intent
        val entity = ListUtils.getParcelableExtraCompat(intent, "RULES", AcceptSiteRulesEntity::class.java)

        titleView.setText(R.string.accept_site_rules_title)
        messageView.setText(R.string.accept_site_rules_message)
        // The click callback casts its argument to String, so any other type would throw
        // ClassCastException.
        HtmlLinkifier.linkify(rulesOneView, getString(R.string.accept_site_rules_one), false) {
            CustomTabsHelper.openUrlInCustomTab(this, it as String)
        }
        HtmlLinkifier.linkify(rulesTwoView, getString(R.string.accept_site_rules_two), false) {
            CustomTabsHelper.openUrlInCustomTab(this, it as String)
        }
        // Without LinkMovementMethod the linkified spans would not react to taps.
        rulesOneView.setMovementMethod(LinkMovementMethod())
        rulesTwoView.setMovementMethod(LinkMovementMethod())
        linksView.setText(R.string.accept_site_rules_checkbox)
    }

    // Listeners.

    private fun onAccept(view: View) {
        // The launching intent is handed back as the result data, so the caller gets its own
        // extras back.
        setResult(Activity.RESULT_OK, intent)
        AnalyticsTracker.track(SiteRulesAcceptedEvent(true))
        // Acceptance is saved before finish().
        authProvider.setPrivacyRulesAccepted()
        finish()
    }

    private fun onDecline(view: View) {
        setResult(Activity.RESULT_CANCELED, intent)
        AnalyticsTracker.track(SiteRulesAcceptedEvent(false))
        finish()
    }

    private fun onChecked(buttonView: CompoundButton, isChecked: Boolean) {
        acceptButton.setEnabled(isChecked)
    }

}
