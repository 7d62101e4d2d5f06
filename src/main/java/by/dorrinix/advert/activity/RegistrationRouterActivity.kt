/*
 * Registration link screen that hands the opening Uri to its Moxy presenter and gives it view
 * methods for an e-mail confirmation and a password reset. Both methods ask the account
 * authenticator to add an account with the link's path and key. When the authenticator returns an
 * intent, they start it and register a callback adapter whose handlers reopen adverts or close
 * this screen.
 */
package by.dorrinix.advert.activity

import android.content.Intent
import android.os.Bundle
import app.activity.DebugBaseActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.contract.RegistrationView
import by.dorrinix.ab.presenter.RegistrationRouterActivityPresenter
import by.dorrinix.authentication.UserCallbackAdapter
import moxy.presenter.InjectPresenter
import util.ListUtils

class RegistrationRouterActivity : DebugBaseActivity(), RegistrationView {
    companion object {
        const val NO_VALUE = 0
    }

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, so it
     * must be set before either flow runs.
     */
    lateinit var accountModel: AccountModel

    /**
     * Injected by Moxy using the RegistrationRouterActivity$$PresentersBinder field list.
     */
    @InjectPresenter
    lateinit var presenter: RegistrationRouterActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The link that opened the screen, routed when the presenter first attaches.
        presenter.uri = intent.data
        setContentView(R.layout.activity_registration_router)
    }

    // Starts the authenticator's add-account flow for the e-mail confirmation link
    override fun continueRegistration(path: String, key: String) {
        val accountManager = accountModel
        val onSuccess = RegistrationSuccessHandler(this)
        val onError = RegistrationErrorHandler(this)
        val authenticationClient = accountManager.accountManager()
        // Wraps the success and error handlers; this flow passes 1 where resetPassword passes 2.
        val callback = UserCallbackAdapter(onSuccess, onError, 1)
        val options = Bundle()
        options.putString("email_confirm", "email_confirm")
        options.putString("path", path)
        options.putString("key", key)
        // Passes no response callback and no required features. The token type is the account type
        // plus ".user", so account type x.y gives x.y.user.
        val result = authenticationClient.accountAuthenticator.addAccount(null, authenticationClient.accountType,
                String.format("%s.user", authenticationClient.accountType), null, options)
        // Without an intent in the result, nothing starts and the callback is never registered, so
        // neither handler runs.
        if (result.containsKey("intent")) {
            val intent = ListUtils.getParcelable(result, "intent", Intent::class.java) as Intent?
            intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            // Adds the adapter to the login callbacks and also makes it the single listener,
            // replacing any earlier one.
            authenticationClient.loginCallbacks.add(callback)
            authenticationClient.listener = callback
        }
    }

    // Starts the authenticator's add-account flow for the password reset link
    override fun resetPassword(path: String, key: String) {
        val accountManager = accountModel
        val onSuccess = RegistrationLoginHandler(this)
        val onError = RegistrationResetErrorHandler(this)
        val authenticationClient = accountManager.accountManager()
        // Follows the same steps as continueRegistration, but with the reset_password marker and
        // handlers that clear stored preferences before reopening adverts.
        val callback = UserCallbackAdapter(onSuccess, onError, 2)
        val options = Bundle()
        options.putString("reset_password", "reset_password")
        options.putString("path", path)
        options.putString("key", key)
        val result = authenticationClient.accountAuthenticator.addAccount(null, authenticationClient.accountType,
                String.format("%s.user", authenticationClient.accountType), null, options)
        if (result.containsKey("intent")) {
            val intent = ListUtils.getParcelable(result, "intent", Intent::class.java) as Intent?
            intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            authenticationClient.loginCallbacks.add(callback)
            authenticationClient.listener = callback
        }
    }

    override fun finishActivity() {
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this link, not the one that first opened
        // the screen; routing then runs immediately.
        setIntent(intent)
        presenter.uri = intent.data
        presenter.routeUri()
    }
}
