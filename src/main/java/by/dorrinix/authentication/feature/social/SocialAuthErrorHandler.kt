/*
 * Logs a sign-in failure and maps its type to a reaction: some types show a message on the
 * activity, some finish it with result code 42 and an authentication_message extra, one opens
 * TwoFactorAuthActivity through loginLauncher, and SiteRulesException is ignored. If one of these
 * exception classes extends another, the earlier branch wins, because when takes the first
 * matching is check.
 */
package by.dorrinix.authentication.feature.social

import android.content.Intent
import by.dorrinix.advert.R
import by.dorrinix.authentication.feature.two_factor_auth.TwoFactorAuthActivity
import app.errors.ClientRuntimeException
import app.errors.ReadFailureException
import app.errors.RetryRequestException
import app.errors.SiteRulesException
import app.errors.UnknownException
import app.errors.WriteFailureException
import logging.Logs
import app.util.MiscUtils

internal class SocialAuthErrorHandler(
    private val activity: AbstractSocialAuthenticationActivity
) : (Throwable) -> Unit {

    /**
     * Logging comes first, so even the ignored site-rules case is recorded.
     */
    override fun invoke(error: Throwable) {
        Logs.log(error)
        when (error) {
            is ReadFailureException -> {
                activity.showError(activity.getString(R.string.message_error_no_internet_available))
            }
            is WriteFailureException -> {
                // The message string travels in the result intent under the authentication_message
                // key, alongside result code 42.
                val message = activity.getString(R.string.message_error_authentication_network)
                val intent = Intent().apply {
                    putExtra("authentication_message", message)
                }
                activity.setResult(42, intent)
                activity.finish()
            }
            is SiteRulesException -> {
                // do nothing
            }
            is ClientRuntimeException -> {
                // Passes the exception's own message, which can be null for a Throwable.
                activity.showError(error.message)
            }
            is RetryRequestException -> {
                // Copies the exception's URL, method, body, try count, interval and phone into
                // extras for the two-factor screen, which is launched with code 51.
                val intent = Intent(activity, TwoFactorAuthActivity::class.java).apply {
                    putExtra("url", error.url)
                    putExtra("url_method", error.method)
                    putExtra("body", error.body)
                    putExtra("tries", error.tries)
                    putExtra("interval", error.interval)
                    putExtra("phone", error.phone)
                }
                MiscUtils.launchWithResultCode(
                    activity.loginLauncher,
                    intent,
                    51
                )
            }
            is UnknownException -> {
                val message = activity.getString(R.string.error_too_many_requests)
                activity.showError(message)
            }
            else -> {
                // Any error no branch above matches, including non-app exceptions, finishes the
                // screen like a write failure but with the general error message.
                val message = activity.getString(R.string.message_error_general)
                val intent = Intent().apply {
                    putExtra("authentication_message", message)
                }
                activity.setResult(42, intent)
                activity.finish()
            }
        }
    }
}
