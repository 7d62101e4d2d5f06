/*
 * Lays out the 3-D Secure page inside the scaffold padding: a web view loading the url, a thin
 * progress bar while a load is under way, and a centered spinner. The three MutableState holders
 * are owned by the caller and only read here, so whoever writes them drives what this box shows on
 * each recomposition.
 */
package by.dorrinix.payment.feature.card_3ds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import by.dorrinix.advert.R
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState

/**
 * The two clients are passed straight to WebView, while the three states decide which pieces are
 * drawn.
 */
internal class Card3dsWebContent(
    private val url: String,
    private val webViewClient: UrlInterceptingWebViewClient,
    private val webChromeClient: ProgressWebChromeClient,
    private val webViewVisible: MutableState<Boolean>,
    private val progress: MutableState<Float>,
    private val bigProgressVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The state is remembered across recompositions, and content is reassigned every time
            // so a new url value is picked up without building a new state.
            val state = remember { WebViewState(WebContent.Url(url)) }.apply {
                content = WebContent.Url(url)
            }

            // When the flag is false the WebView leaves composition entirely instead of just being
            // hidden.
            if (webViewVisible.value) {
                WebView(
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                    captureBackPresses = false,
                    onCreated = WebViewSettingsConfigurator,
                    client = webViewClient,
                    chromeClient = webChromeClient
                )
            }

            when {
                // The bar shows only for a fraction strictly between 0 and 1: at 0.5 it is half
                // full, while 0 and 1 hide it, so a finished load clears the bar.
                progress.value > 0 && progress.value < 1f -> {
                    LinearProgressIndicator(
                        progress = progress.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = colorResource(R.color.watermelon),
                    )
                }
            }

            when {
                // The spinner is independent of the web view flag and can draw over a visible
                // page.
                bigProgressVisible.value -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        color = colorResource(R.color.clear_blue)
                    )
                }
            }
        }
    }
}
