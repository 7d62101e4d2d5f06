/*
 * Builds the screen in Compose. Its state holders and both web clients are remembered once and
 * shared with the web content. The view model's status flow decides when the activity closes.
 */
package by.dorrinix.payment.feature.card_3ds

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The bank's 3-D Secure page under a bar with the close button. Reaching one of the callback
 * addresses hides the page; the payment status then closes the screen, with RESULT_OK when paid.
 */
@Composable
internal fun Card3dsViewModelScreen(url: String, callback: ArrayList<String>) {
    val activity = LocalContext.current as ComponentActivity
    // remember keeps the same view model across recompositions; Koin resolves it from the
    // activity.
    val viewModel = remember { activity.getViewModel<Card3dsViewModel>() }
    val webViewVisible = remember { mutableStateOf(true) }
    val progress = remember { mutableStateOf(0f) }
    val bigProgressVisible = remember { mutableStateOf(false) }
    // The client and the web content are given the same three MutableState objects, so the
    // client's changes to visibility and progress reach the content.
    val webViewClient = remember { UrlInterceptingWebViewClient(callback, bigProgressVisible, progress, webViewVisible) }
    val webChromeClient = remember { ProgressWebChromeClient(progress) }
    // Each new status value recomposes the screen and restarts the keyed effect below.
    val status by viewModel.statusFlow.collectAsState()

    // Keyed on status, the effect runs again only when the value changes; NOTHING leaves the
    // screen open.
    LaunchedEffect(status) {
        when (status) {
            Card3dsState.SUCCESS -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            // FAIL sets no RESULT_OK here; closing is left to FinishActivityAction.
            Card3dsState.FAIL -> FinishActivityAction(activity)()
            else -> Unit
        }
    }

    Scaffold(topBar = { Card3dsScaffoldContent(activity)() }) { innerPadding ->
        Card3dsWebContent(url, webViewClient, webChromeClient, webViewVisible, progress, bigProgressVisible)(innerPadding)
    }
}
