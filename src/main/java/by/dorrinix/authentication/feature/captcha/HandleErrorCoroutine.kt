/*
 * Logs the given exception, emits a new AuthRetryException on AuthEventBus.events, then finishes
 * the captcha activity.
 */
package by.dorrinix.authentication.feature.captcha

import by.dorrinix.authentication.core.backend.interceptor.AuthRetryException
import eventbus.AuthEventBus
import logging.Logs

internal suspend inline fun CaptchaActivity.handleErrorCoroutine(exception: Throwable) {
    Logs.d(exception)
    AuthEventBus.events.emit(AuthRetryException())
    finish()
}
