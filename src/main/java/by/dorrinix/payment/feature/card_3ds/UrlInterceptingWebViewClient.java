/*
 * WebView client that checks each navigation against a list of completion URL prefixes. When a
 * requested URL starts with one of them, it sets loading to false, progress to 0 and the web
 * view's visibility to false, all through compose states it shares with the screen. Any other URL
 * falls through to the Accompanist default handling.
 */
package by.dorrinix.payment.feature.card_3ds;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.google.accompanist.web.AccompanistWebViewClient;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import logging.Logger;
import logging.Logs;

public final class UrlInterceptingWebViewClient extends AccompanistWebViewClient {
    public final MutableState loading;
    /**
     * Prefixes that mark the end of the flow. Their order matters only in that the first match
     * wins.
     */
    public final ArrayList completionUrls;
    public final MutableState progress;
    public final MutableState webViewVisible;

    public UrlInterceptingWebViewClient(ArrayList completionUrls, MutableState loading, MutableState progress, MutableState webViewVisible) {
        super();
        this.completionUrls = completionUrls;
        this.loading = loading;
        this.progress = progress;
        this.webViewVisible = webViewVisible;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String urlString = (webResourceRequest).getUrl().toString();

        Logger logger = Logs.logger;

        logger.log("ShouldOverrideUrlLoading = " + urlString);

        // Reaching one of the completion URLs ends the 3DS flow
        for (String urlWebString : (ArrayList<String>) this.completionUrls) {
            String urlFullString = (webResourceRequest).getUrl().toString();
            // This is a case-sensitive prefix test. A prefix "pay/done" matches "pay/done?id=7"
            // but not "Pay/done".
            if (StringsKt.startsWith(urlFullString, urlWebString, false)) {
                this.loading.setValue(Boolean.FALSE);
                this.progress.setValue(Float.valueOf(0.0f));
                this.webViewVisible.setValue(Boolean.FALSE);

                // Returning false lets the WebView load the completion URL itself while the states
                // keep it hidden.
                return false;
            }
        }

        // Non-matching URLs, including every URL when the list is empty, get the parent client's
        // decision.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
