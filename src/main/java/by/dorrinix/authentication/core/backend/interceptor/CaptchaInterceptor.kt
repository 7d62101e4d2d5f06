/*
 * Holds an HTTP call that the server answers with a 428 captcha-required error, opens the captcha
 * screen, waits for a CaptchaVerifiedEvent and resends the request with the event's token in the
 * captcha header. All session state lives in the shared CaptchaConfig: sessionId is the URL of the
 * challenged request, sessionKey is its body text and sessionType is the token. A later call to
 * the same URL with the same body text gets the token attached before it is sent. A successful
 * response to that URL clears the URL and the token. The wait blocks the calling OkHttp thread.
 */
package by.dorrinix.authentication.core.backend.interceptor

import android.content.Context
import android.content.Intent
import by.dorrinix.authentication.core.backend.ApiErrorMapper
import by.dorrinix.authentication.core.entity.CaptchaRequired
import by.dorrinix.authentication.core.entity.error.TwoAuthError
import by.dorrinix.authentication.feature.captcha.CaptchaConfig
import by.dorrinix.authentication.feature.captcha.GoogleCaptchaActivity
import analytics.AnalyticsTracker
import by.dorrinix.authentication.feature.captcha.CaptchaVerifiedEvent
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logs
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

private const val HEADER_NAME = "X-Onliner-Captcha"
private const val CAPTCHA_REQUIRED_CODE = "guard.captcha_required"

/**
 * Being a KoinComponent lets openDialogActivity take the Context from Koin; errorTransformer turns
 * a 428 body into TwoAuthError and then CaptchaRequired.
 */
class CaptchaInterceptor(private val errorTransformer: ApiErrorMapper) : Interceptor, KoinComponent {

    @Volatile
    private var captchaInterceptCompleted: Boolean = true
    private var captchaInterceptDisposable: Disposable? = null
    private val charset = Charset.forName("UTF-8")
    private val captchaState: CaptchaConfig = CaptchaConfig.INSTANCE

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestPassed = chain.request()
        val response: Response
        // A stored token is reused only when the URL matches and the body text equals sessionKey.
        // For example, a second POST to the same URL with a different body clears the URL and
        // token and is sent without the header. Two bodies that both read as null, such as no body
        // or a body without a content type, count as equal.
        if (CaptchaConfig.sessionId != null
                &&
                CaptchaConfig.sessionId.equals(requestPassed.url.toUri().toString())
        )
            run {
                val sessionType = CaptchaConfig.sessionType
                if (sessionType != null)
                    run {
                        val requestBodyAsString = requestPassed.body.requestBodyToString()
                        if (requestBodyAsString.equals(CaptchaConfig.sessionKey)) {
                            val modifiedRequest = requestPassed.newBuilder()
                            modifiedRequest.addHeader(HEADER_NAME, sessionType)
                            response = chain.proceed(modifiedRequest.build())
                        } else {
                            CaptchaConfig.sessionId = null
                            CaptchaConfig.sessionType = null
                            response = chain.proceed(requestPassed)
                        }
                    }
                else
                    response = chain.proceed(requestPassed)
            }
        else
            response = chain.proceed(requestPassed)

        // Runs before the 428 check, so a successful answer to the stored URL ends the captcha
        // session, including one sent with the token above.
        clearSolvedCaptcha(response)
        val parsed = parseCaptchaError(response)
        var captchaSubscription: Disposable? = null
        // Starts true so requests that met no captcha skip the wait; it is set false before
        // subscribing and back to true by the event.
        val captchaCompleted = AtomicBoolean(true)
        parsed.captchaRequired?.let { captchaData ->

            clearData()
            // The old URL and token are dropped first. Then the challenged URL and body text are
            // stored, so the retry below and later calls can be matched against them.
            CaptchaConfig.sessionId = requestPassed.url.toUri().toString()
            CaptchaConfig.sessionKey = requestPassed.body.requestBodyToString()
            captchaInterceptCompleted = false
            captchaCompleted.set(false)

            // Any DialogEvents result, whatever its value, marks the captcha step as finished; its
            // token, null when the screen closed unsolved, is the solved captcha sent on the retry.
            AnalyticsTracker.events.ofType(CaptchaVerifiedEvent::class.java).subscribe { event ->
                CaptchaConfig.sessionType = event.token
                captchaInterceptDisposable = null
                captchaInterceptCompleted = true
                captchaCompleted.set(true)
            }
                    .apply {
                        captchaInterceptDisposable = this
                        captchaSubscription = this
                    }

            // The screen is opened only after the subscription is set up, so a listener exists for
            // its result.
            openDialogActivity(captchaData)
        }

        // Hold the request until the captcha screen reports completion.
        while (!captchaCompleted.get() && parsed.captchaRequired != null) {
            // Sleeps in 500 ms steps until the event sets captchaCompleted; a request that met no
            // captcha never enters the loop.
            Thread.sleep(500)
        }
        // Ends this call's listener, so later events cannot overwrite the token that was read for
        // the retry.
        captchaSubscription?.dispose()

        val sessionId = CaptchaConfig.sessionId
        // A retry needs all of these: this call was challenged, the stored URL is still this
        // request's, and the event left a non-null token. An event with a null token therefore
        // returns the original 428 response.
        if (parsed.captchaRequired != null
                &&
                sessionId != null
                &&
                sessionId == requestPassed.url.toUri().toString()
                &&
                CaptchaConfig.sessionType != null
        ) {

            // Starts from the request as it was sent, puts back the caller's headers and sets the
            // header to the token, replacing any earlier value.
            val newRequest = response.request.newBuilder()
            newRequest.headers(requestPassed.headers)
            newRequest.header(HEADER_NAME, CaptchaConfig.sessionType ?: "")
            val retryRequest = newRequest.build()
            // The 428 response is closed before the second proceed so its connection is released.
            response.close()
            return chain.proceed(retryRequest).also {
                // A successful retry clears the stored URL and token at once.
                clearSolvedCaptcha(it)
            }
        }

        return response
    }

    /**
     * Clears state only when the response is for the stored URL and is successful, so a failed
     * answer keeps the token for the next matching request.
     */
    fun clearSolvedCaptcha(response: Response?) {

        val endpoint = response?.request?.url?.toUri().toString()
        if (CaptchaConfig.sessionId == endpoint) {
            if (response?.isSuccessful == true) {
                clearData()
            }
        }
    }

    private fun clearData() {
        CaptchaConfig.sessionId = null
        CaptchaConfig.sessionType = null
    }

    private fun openDialogActivity(captchaData: CaptchaRequired) {
        val context: Context = get()
        val intent = Intent(context, GoogleCaptchaActivity::class.java)
        intent.putExtra("CAPTCHA_REQUIRED_MODEL", captchaData)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Writes the body into a new Buffer and reads it using the body's charset, or UTF-8 when the
     * content type names none. Returns null when the body or its content type is null.
     */
    private fun RequestBody?.requestBodyToString(): String? {
        val buffer = Buffer()
        this?.writeTo(buffer)
        val mediaType = this?.contentType()
        val asString = mediaType
                ?.charset(charset)
                ?.let { charset ->
                    buffer.clone()
                            .readString(charset)
                }
        return asString
    }

    /**
     * Gives a CaptchaErrorRequest with both fields null unless the response is a 428 whose JSON id
     * is the captcha-required code and whose meta converts to CaptchaRequired. Parse and
     * conversion errors are logged and give the empty result too.
     */
    private fun parseCaptchaError(writeResponse: Response): CaptchaErrorRequest {

        if (writeResponse.code != 428) return CaptchaErrorRequest(null, null)
        var responseAsString: String? = null
        // A body of unknown length (-1) is still read; only a declared length of 0 is skipped.
        writeResponse.body.let { responseBody ->
            if (responseBody?.contentLength() != 0L) {

                val source = responseBody?.source()
                // Buffers the whole body and reads a clone of the buffer, so the 428 body can
                // still be read by the caller when the response is returned unchanged.
                source?.request(Long.MAX_VALUE)
                val buffer = source?.buffer

                responseAsString = responseBody?.contentType()
                        ?.charset(charset)
                        ?.let { charset ->
                            buffer
                                    ?.clone()
                                    ?.let { it.readString(it.size, charset) }
                        }
            }
        }


        responseAsString?.let { safeResponseAsString ->

            val errorResponse = try {
                errorTransformer.parseJson(TwoAuthError::class.java, safeResponseAsString)
            } catch (e: Exception) {
                Logs.error(e)
                null
            }

            // Any other error id, such as the site rules code handled by SiteRulesInterceptor,
            // falls through to the empty result, and the 428 passes on untouched.
            if (errorResponse?.id == CAPTCHA_REQUIRED_CODE) {
                try {
                    val convertedJson = errorTransformer.convertJsonValue(
                            CaptchaRequired::class.java,
                            errorResponse.meta
                    ) as CaptchaRequired?

                    return CaptchaErrorRequest(
                            convertedJson,
                            writeResponse.request.body.requestBodyToString()
                    )
                } catch (e: Exception) {
                    Logs.error(e)
                    return CaptchaErrorRequest(null, null)
                }
            }
        }

        return CaptchaErrorRequest(null, null)
    }

}
