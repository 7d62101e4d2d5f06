/*
 * Holds an HTTP call that the server answers with a 428 asking for site rules acceptance. It opens
 * the rules screen, built from the error's title, detail and links, and waits for one
 * SiteRulesAcceptedEvent. It then resends the request with the site rules header set to true. The
 * calling OkHttp thread polls every 500 ms and gives up with an IOException if the call is
 * cancelled. The waiting flag belongs to the interceptor instance, so every call through one
 * instance reads and writes the same flag.
 */
package by.dorrinix.authentication.core.backend.interceptor

import android.content.Context
import android.content.Intent
import by.dorrinix.authentication.core.backend.ApiErrorMapper
import by.dorrinix.authentication.core.entity.AcceptSiteRulesMeta
import by.dorrinix.authentication.core.entity.error.TwoAuthError
import by.dorrinix.authentication.feature.site_rules.SiteRulesActivity
import analytics.AnalyticsTracker
import by.dorrinix.authentication.feature.site_rules.SiteRulesAcceptedEvent
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import java.io.InterruptedIOException
import logging.Logs
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.rules.AcceptSiteRulesEntity
import java.nio.charset.Charset

private const val HEADER_NAME = "X-Onliner-Site-Rules"
private const val ACCEPT_SITE_RULES_CODE = "guard.accept_site_rules"

class SiteRulesInterceptor(private val errorTransformer: ApiErrorMapper) : Interceptor, KoinComponent {

    @Volatile
    private var sendSiteRulesHeader: Boolean = false
    @Volatile
    private var siteRulesAccepted: Boolean = true
    private val charset = Charset.forName("UTF-8")
    private var siteRulesDisposable: Disposable? = null

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // The first attempt sends a rebuilt copy, and the original request is kept so its headers
        // can be used on the retry.
        val responsePassed = chain.proceed(request.newBuilder().build())

        val code428siteRules = responsePassed.code == 428

        // Only a 428 is parsed; any other status, or a 428 whose body is not a site rules error,
        // is returned as received.
        val parsedSiteRules = if (code428siteRules) {
            responsePassed.parseErrorSiteRulesResponse(errorTransformer)
        } else {
            null
        }

        var siteRulesSubscription: Disposable? = null
        if (parsedSiteRules != null) {
            // Cleared before subscribing and opening the screen; take(1) lets the first accepted
            // event set it true and then ends the subscription.
            siteRulesAccepted = false
            AnalyticsTracker.events.ofType(SiteRulesAcceptedEvent::class.java).take(1).subscribe { _ ->
                siteRulesDisposable = null
                sendSiteRulesHeader = true
                siteRulesAccepted = true
            }
                    .apply {
                        siteRulesDisposable = this
                        siteRulesSubscription = this
                    }

            openDialogActivity(parsedSiteRules)
        }

        // Hold the request until the site rules screen reports a result.
        while (!siteRulesAccepted && parsedSiteRules != null) {
            // Checked on each pass, so a cancelled call stops waiting within about 500 ms. The
            // listener is disposed and the 428 is closed before the call fails.
            if (chain.call().isCanceled()) {
                siteRulesSubscription?.dispose()
                responsePassed.close()
                throw IOException("Canceled")
            }
            try {
                // An interruption is logged and fails the request. Otherwise the loop ends when a
                // dialog result arrives or the call is cancelled.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                Logs.error(e)
                siteRulesSubscription?.dispose()
                responsePassed.close()
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up still sees the interruption.
                Thread.currentThread().interrupt()
                throw InterruptedIOException()
            }
        }

        // A held request always retries with the header once the rules screen has reported.
        if (parsedSiteRules != null) {
            sendSiteRulesHeader = false
            // Starts from the request as it was sent, puts back the caller's headers and sets the
            // header to true, replacing any earlier value.
            val newRequest = responsePassed.request.newBuilder().also {
                it.headers(request.headers)
                it.header(HEADER_NAME, "true")
            }
            val retryRequest = newRequest.build()
            // Closing the 428 before the retry releases its connection.
            responsePassed.close()
            // The retry's response is returned as is; a second 428 reaches the caller without
            // another wait.
            return chain.proceed(retryRequest)
        }

        return responsePassed
    }

    /**
     * The entity is passed to SiteRulesActivity as the RULES extra. NEW_TASK is needed because the
     * Context from Koin is not an Activity.
     */
    private fun openDialogActivity(siteRulesData: AcceptSiteRulesEntity) {
        val context: Context = get()
        val intent = Intent(context, SiteRulesActivity::class.java)
        intent.putExtra("RULES", siteRulesData)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Returns null for a missing or empty body, a missing content type, a JSON parse error, any
     * other error id or a meta conversion error; errors are logged.
     */
    private fun Response.parseErrorSiteRulesResponse(errorTransformer: ApiErrorMapper): AcceptSiteRulesEntity? {

        val responseAsString = body?.let { responseBody ->
            if (responseBody.contentLength() != 0L) {

                val source = responseBody.source()
                // Buffers the whole body and reads a clone of the buffer, so a 428 that is not a
                // site rules error still has its body when passed back.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer

                responseBody
                        .contentType()
                        ?.charset(charset)?.let { charset ->
                            buffer.clone().let { it.readString(it.size, charset) }
                        }
            } else null
        }

        return responseAsString?.let {
            val errorResponse = try {
                errorTransformer.parseJson(TwoAuthError::class.java, it)
            } catch (e: Exception) {
                Logs.error(e)
                null
            }

            if (errorResponse?.id == ACCEPT_SITE_RULES_CODE){
                try {
                    val siteRulesMeta = errorTransformer.convertJsonValue(
                            AcceptSiteRulesMeta::class.java,
                            errorResponse.meta
                    ) as AcceptSiteRulesMeta?

                    AcceptSiteRulesEntity(
                            errorResponse.title,
                            errorResponse.detail,
                            siteRulesMeta?.links?.rules,
                            siteRulesMeta?.links?.policy,
                            siteRulesMeta?.links?.personal,
                            siteRulesMeta?.links?.transfer,
                            siteRulesMeta?.links?.aftermath
                    )
                } catch (e: Exception) {
                    Logs.error(e)
                    null
                }
            }else null
        }

    }

}
