package com.google.android.recaptcha

// Stand-in for reCAPTCHA (com.google.android.recaptcha:recaptcha, not served here). reCAPTCHA is
// not rebuilt: a client is handed out for the site key, and its token request answers a token
// that names the key and the action, which the backend stand-in takes as solved.

import android.app.Application
import java.util.UUID

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long): Result<RecaptchaClient> =
        Result.success(RecaptchaClient(siteKey))
}

class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.success("$siteKey.${action.action}.${UUID.randomUUID()}")
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")
    }
}
