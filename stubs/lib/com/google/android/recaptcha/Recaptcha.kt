package com.google.android.recaptcha

// Stand-in for reCAPTCHA (com.google.android.recaptcha:recaptcha, not served here). reCAPTCHA is
// not rebuilt: a client is handed out, but its token request fails as it does without network.

import android.app.Application
import java.io.IOException

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long): Result<RecaptchaClient> =
        Result.success(RecaptchaClient())
}

class RecaptchaClient internal constructor() {
    suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.failure(IOException("reCAPTCHA is not reachable"))
}

class RecaptchaAction private constructor() {
    companion object {
        val LOGIN = RecaptchaAction()
    }
}
