/*
 * Keeps the signed-in session in the Android AccountManager, using one shared-preferences entry to
 * name the current account. The account of accountType holds the refresh token as its password,
 * the access token under the "<type>.user" token type, and profile fields as user data. Sign-in
 * starts in addAccount, which opens the authenticator's screen and queues the caller in
 * loginCallbacks. finishLogin later stores the result, and notifyListeners answers either the
 * single listener or that queue. getAuthToken serves the cached token or refreshes it with the
 * stored refresh token, and background work shares one IO scope.
 */
package by.dorrinix.authentication

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OnAccountsUpdateListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.collection.ArraySet
import androidx.core.os.BundleCompat

import by.dorrinix.abtest.util.AnalyticsTracker
import analytics.AnalyticsTracker as EventBus
import by.dorrinix.authentication.core.account.OnlinerAccount
import by.dorrinix.authentication.core.account.OnlinerAccountAuthenticator
import by.dorrinix.authentication.core.backend.ApiErrorMapper
import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import by.dorrinix.authentication.core.entity.UserRefreshCredentials
import by.dorrinix.authentication.core.fcm.FcmTokenSender
import by.dorrinix.core.network.NetworkFlows

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.errors.ServerUnavailableException
import integration.AuthIntegration
import io.reactivex.rxjava3.core.Single
import preferences.PreferencesStore
import app.ui.base.BaseActivity

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

public abstract class AccountSessionManager(context: Context) : KoinComponent, AuthenticationManager {

    /**
     * One-shot callback: when set, notifyListeners answers only it and then clears it, leaving
     * loginCallbacks untouched.
     */
    public var listener: AuthCallback? = null

    /** The app's bus that the sign-in screens post their taps to. */
    public val analytics: EventBus = EventBus

    /**
     * SupervisorJob keeps one failed child, such as a sync, from cancelling logout or other jobs
     * launched on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    internal val accountAuthenticator = OnlinerAccountAuthenticator(context)
    internal val preferences = PreferencesStore(context)
    @JvmField
    internal val accountManager: AccountManager = AccountManager.get(context)
    /**
     * Mirrors the listeners registered with the AccountManager; removeAccountsListener drops them
     * from both places.
     */
    internal val accountsListeners = ArraySet<OnAccountsUpdateListener>(0)
    /**
     * Callers queued by addAccount; all are answered and then cleared by the next notifyListeners
     * call made while listener is null.
     */
    @JvmField
    internal val loginCallbacks = ArraySet<AuthCallback>(0)
    private val dispatchers = Dispatchers

    /**
     * These Koin dependencies are resolved on first use of value, not at construction.
     */
    internal val authApi: Lazy<AuthBackend> = inject()
    @JvmField internal val synchronizer: Lazy<ApiErrorMapper> = inject()
    @JvmField internal val fcmTokenManager: Lazy<FcmTokenSender> = inject()

    public val accountType: String by lazy { AccountProps.TYPE }

    /**
     * Reads the user once and passes it to notifyListeners, so a null user still clears pending
     * callbacks without calling them; the result is reduced to a signed-in flag, errors are logged
     * with Timber, and the job runs on the IO scope.
     */
    public suspend fun syncUserFlow(): Job {
        val userFlow = userFlow()
        val syncFlow = userFlow
            .onEach { user -> notifyListeners(user) }
            .map { user -> user != null }
        return NetworkFlows.handleErrors({ error: Throwable -> Timber.e(error) }, syncFlow)
            .launchIn(scope)
    }

    public fun userFlow(): Flow<User?> = flow {
        emit(getUser())
    }

    /**
     * Emits the current access token: the cached one, else one refreshed with the stored refresh
     * token (see LoginCoroutine).
     */
    public fun createUserFlow(): Flow<String> = flow { LoginCoroutine(this@AccountSessionManager)(this) }

    /**
     * Only interactive = true with silent = false does anything: it reports a new
     * AuthenticatorException to waiting callbacks on the main thread, so the defaults do nothing.
     */
    public fun launchSync(interactive: Boolean = true, silent: Boolean = true) {
        scope.launch(Dispatchers.Main) {
            if (interactive && !silent) {
                notifyListeners(error = AuthenticatorException())
            }
        }
    }

    /**
     * Error is delivered before success. Example: with listener unset and two queued callbacks, a
     * call with a user gives both onSuccess and then empties the queue, so each queued callback is
     * answered once.
     */
    public fun notifyListeners(user: User? = null, error: AuthenticatorException? = null) {
        val callback = listener
        if (callback != null) {
            if (error != null) callback.onError(error)
            if (user != null) listener?.onSuccess(user)
            listener = null
        } else {
            if (error != null) {
                loginCallbacks.forEach { it.onError(error) }
            }
            if (user != null) {
                loginCallbacks.forEach { it.onSuccess(user) }
            }
            loginCallbacks.clear()
        }
    }

    /**
     * Returns the cached auth token or, if none is cached, re-authorizes with the stored password.
     */
    public fun getAuthToken(): Single<String> {
        // With no current account, getCurrentAccount has already scheduled an
        // AuthenticatorException for waiting callbacks.
        val account = getCurrentAccount() ?: return Single.error { NoAccountException() }
        val token = peekAuthToken()
        if (token != null) {
            return Single.just(token)
        }
        // The password slot holds the refresh token written by finishLogin.
        val password = getCurrentAccount()?.let { accountManager.getPassword(it) }
        if (password == null) {
            launchSync()
            return Single.error(ServerUnavailableException(null))
        }
        // Requires this instance to be an OnlinerAccountManager; otherwise the cast throws
        // ClassCastException before any request is made.
        val manager = this as OnlinerAccountManager
        @Suppress("UNCHECKED_CAST")
        return (authApi.value.refreshToken2(password) as Single<UserRefreshCredentials>)
            .doOnSuccess { credentials ->
                accountManager.setAuthToken(account, "%s.user".format(accountType), credentials.accessToken)
            }
            .map { credentials ->
                manager.setTokenExpiry(credentials.expiresIn)
                credentials.accessToken
            }
            .doOnError { manager.launchSync() }
    }

    /**
     * Matches by the name finishLogin saved in preferences; the result is null when that name is
     * missing or no account of this type has it.
     */
    internal fun findCurrentAccount(): Account? =
        getAccounts().find { it.name == preferences.prefs.getString("KEY_CURRENT_ACCOUNT_NAME", null) }

    private fun findAccountByName(name: String?): Account? =
        getAccounts().find { it.name == name }

    /**
     * Unlike findCurrentAccount, a miss here also notifies waiting callbacks with an
     * AuthenticatorException; isLoggedIn and setPrivacyRulesAccepted use findCurrentAccount
     * instead.
     */
    public fun getCurrentAccount(): Account? = findCurrentAccount() ?: run {
        launchSync(silent = false)
        null
    }

    public fun getAccounts(): List<Account> = accountManager.getAccountsByType(accountType).toList()

    // The site rules accepted on the rules screen, kept with the current account
    public fun setPrivacyRulesAccepted() {
        findCurrentAccount()?.let { accountManager.setUserData(it, "privacy_rules_accepted", "true") }
    }

    override fun currentUser(): User? = getUser()

    override fun accessToken(): Single<String> = getAuthToken()

    // Errors of the sign-in are not reported to onLogin.
    override fun login(activity: Activity, onLogin: (User) -> Unit) {
        addAccount(activity, UserCallbackAdapter(onLogin, {}, 0))
    }

    public fun isLoggedIn(): Boolean {
        return findCurrentAccount() != null
    }

    public fun addAccountsListener(accountsUpdateListener: OnAccountsUpdateListener) {
        // A null handler delivers updates on the main thread, and false means no immediate
        // callback with the current accounts.
        accountManager.addOnAccountsUpdatedListener(accountsUpdateListener, null, false)
        accountsListeners.add(accountsUpdateListener)
    }

    public fun removeAccountsListener(accountsUpdateListener: OnAccountsUpdateListener) {
        accountManager.removeOnAccountsUpdatedListener(accountsUpdateListener)
        accountsListeners.remove(accountsUpdateListener)
    }

    public fun peekAuthToken(): String? {
        return getCurrentAccount()?.let {
            accountManager.peekAuthToken(it, "%s.user".format(accountType))
        }
    }

    public fun getUser(): User? {
        val currentAccount = getCurrentAccount() ?: return null
        // sms_validate defaults to true when it is absent or unreadable; the user exists only if
        // an id was stored, and a non-numeric id throws NumberFormatException.
        var smsValidate = true
        try {
            accountManager.getUserData(currentAccount, "sms_validate")?.let {
                smsValidate = it.toBoolean()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return accountManager.getUserData(currentAccount, "id")?.let { id ->
            User(
                id.toLong(),
                currentAccount.name,
                accountManager.getUserData(currentAccount, "avatar"),
                accountManager.getUserData(currentAccount, "email"),
                smsValidate,
                accountManager.getUserData(currentAccount, "phone")
            )
        }
    }

    public fun addAccount(activity: Activity?, callback: AuthCallback?) {
        accountAuthenticator.loginEvent = null
        // Asks the authenticator directly, not through AccountManager, for the bundle carrying the
        // sign-in Intent; without an intent nothing starts and the callback is not queued.
        val result = accountAuthenticator.addAccount(null, accountType, "%s.user".format(accountType), null, null)
        if (!result.containsKey("intent")) return

        val intent = BundleCompat.getParcelable(result, "intent", Intent::class.java)
        // Replaces any flags the authenticator set with single-top, so a sign-in screen already on
        // top is reused.
        intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity?.startActivity(intent)
        // Queued after the screen starts, so finishLogin's notifyListeners can answer it.
        callback?.let(loginCallbacks::add)
    }

    /**
     * Ends the session on the IO scope; see LogoutCoroutine.
     */
    public fun logout(remoteLogout: Boolean = false, triggerCallbacks: Boolean = true): Job =
        scope.launch { LogoutCoroutine(this@AccountSessionManager, remoteLogout, triggerCallbacks)(this) }

    /**
     * Stored as epoch milliseconds in text, so a Date of 1000 ms becomes "1000".
     */
    public fun setTokenExpiry(date: Date) {
        getCurrentAccount()?.let { account ->
            accountManager.setUserData(
                account,
                "token_expire",
                date.time.toString()
            )
        }
    }

    public fun finishLogin(
        activity: Activity,
        response: AccountAuthenticatorResponse?,
        user: User,
        credentials: UserCredentials
    ) {
        val resultBundle = Bundle()
        val accountName = user.username ?: ""
        val account = OnlinerAccount(accountName, accountType)
        // commit() writes synchronously, so findCurrentAccount sees the new name as soon as the
        // account exists.
        preferences.prefs.edit().putString("KEY_CURRENT_ACCOUNT_NAME", user.username).commit()
        resultBundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
        resultBundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
        resultBundle.putString(AccountManager.KEY_AUTHTOKEN, credentials.accessToken)
        resultBundle.putString(AccountManager.KEY_PASSWORD, credentials.refreshToken)
        // Removing first lets addAccountExplicitly create a fresh entry; when added is false, the
        // name lookup below decides whether an account still exists to update.
        accountManager.removeAccountExplicitly(account)
        val added = accountManager.addAccountExplicitly(account, credentials.refreshToken, resultBundle)

        if (added || findAccountByName(user.username) != null) {
            accountManager.let { am ->
                findAccountByName(user.username)?.let { acc ->
                    am.setAuthToken(
                        acc,
                        "%s.user".format(accountType),
                        credentials.accessToken
                    )
                    // A fresh add already set the refresh token as the password; an existing
                    // account needs it set here.
                    if (!added) am.setPassword(acc, credentials.refreshToken)
                }
                am.setUserData(account, "id", user.id.toString())
                am.setUserData(account, "avatar", user.avatar)
                am.setUserData(account, "email", user.email)
                am.setUserData(account, "sms_validate", user.isSmsValidated.toString())
                // A null expiresIn is stored as the text "null".
                am.setUserData(
                    account,
                    "token_expire",
                    credentials.expiresIn?.time.toString()
                )
                am.setUserData(account, "phone", user.phone)
            }
        }
        // Results go out in order: the calling activity, then the authenticator response, then the
        // listeners, and the activity finishes last.
        activity.setResult(Activity.RESULT_OK)
        response?.onResult(resultBundle)
        notifyListeners(user)
        activity.finish()
    }

    public fun launchSignIn(
        activity: BaseActivity,
        response: AccountAuthenticatorResponse?,
        user: User,
        credentials: UserCredentials
    ) {
        fcmTokenManager.value.fetchAndSendToken()
        // Without the integration hook only finishLogin runs; with it, the activity state is
        // reset, login completes, and then the crash and analytics user ids are set.
        if (AuthIntegration.hook != null) {
            activity.onStateChanged(false)
            finishLogin(activity, response, user, credentials)
            val hook = AuthIntegration.hook
            if (hook != null) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCustomKey("email", user.email ?: "")
                crashlytics.setCustomKey("username", user.username ?: "")
                val userId = user.id
                crashlytics.setUserId(userId.toString())
                // Throws after finishLogin has already stored the account and finished the
                // activity.
                val analytics = AnalyticsTracker.instance
                    ?: throw RuntimeException("Firebase Analytics wa not set up")
                analytics.analytics.setUserId(userId.toString())
                // Synchronizes the new session on the IO scope.
                scope.launch {
                    try {
                        // blockingFirst waits on the IO scope; failures are only logged, so the
                        // stored sign-in is kept.
                        hook.components.synchronizer.sync(credentials.accessToken).blockingFirst()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        } else {
            finishLogin(activity, response, user, credentials)
        }
    }
}
