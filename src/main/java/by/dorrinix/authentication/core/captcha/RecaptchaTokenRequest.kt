/*
 * Obtains a reCAPTCHA client for the given site key, runs a LOGIN action on it and passes the
 * resulting token or failure to the caller's callbacks. The suspend extension does the work. The
 * class wraps that same call as a suspend function type, so the scope is supplied later, when the
 * block is launched. Results are delivered by launching child coroutines on the receiver scope, so
 * callbacks run only while that scope is still active.
 */
package by.dorrinix.authentication.core.captcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Callbacks are always delivered on the main dispatcher.
suspend fun CoroutineScope.recaptchaTokenRequest(
    application: Application,
    key: String,
    success: (token: String) -> Unit,
    error: (exception: Throwable, message: String) -> Unit,
) {
    // getClient and execute each suspend for at most 30 000 ms and return a Result instead of
    // throwing. A failed client therefore skips execute and goes straight to the error callback.
    Recaptcha.getClient(application, key, timeout = 30_000).fold(
        onSuccess = { client ->
            client.execute(RecaptchaAction.LOGIN, timeout = 30_000).fold(
                onSuccess = { token ->
                    launch(Dispatchers.Main) {
                        success.invoke(token)
                    }
                },
                onFailure = { e ->
                    launch(Dispatchers.Main) {
                        // A null exception message becomes an empty string, so the callback's
                        // message parameter is never null.
                        error.invoke(e, e.message ?: "")
                    }
                }
            )
        },
        onFailure = { e ->
            launch(Dispatchers.Main) {
                error.invoke(e, e.message ?: "")
            }
        }
    )
}

/**
 * The token request as a block to launch on a scope (CaptchaEventCollector starts it on a
 * CaptchaScope).
 */
class RecaptchaTokenRequest(
    private val application: Application,
    private val key: String,
    private val success: (token: String) -> Unit,
    private val error: (exception: Throwable, message: String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the extension with the launching scope as receiver, which makes the result callbacks
     * children of that scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.recaptchaTokenRequest(application, key, success, error)
}
