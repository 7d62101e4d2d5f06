package by.dorrinix.authentication.feature.captcha

import by.dorrinix.authentication.core.backend.interceptor.AuthRetryException
import events.EventBus
import logging.Logs

internal suspend inline fun CaptchaActivity.handleErrorCoroutine(exception: Throwable) {
    Logs.d(exception)
    // AuthRetryException goes out on the event bus before the activity closes.
    EventBus.flow.emit(AuthRetryException())
    finish()
}
