/*
 * Logs the throwable through Logs.d, then finishes the captcha activity it was given.
 */
package by.dorrinix.authentication.feature.captcha

import logging.Logs

class ErrorLogAndFinish(private val activity: CaptchaActivity) : (Throwable, String) -> Unit {

    override fun invoke(error: Throwable, tag: String) {
        Logs.d(error)
        activity.finish()
    }
}
