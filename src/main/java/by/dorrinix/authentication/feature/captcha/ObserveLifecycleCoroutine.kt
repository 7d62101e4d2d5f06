/*
 * Collects the view model's state and events flows concurrently, each into a CaptchaEventCollector
 * bound to this activity.
 */
package by.dorrinix.authentication.feature.captcha

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend inline fun CaptchaActivity.observeLifecycleCoroutine() {
    // Both collectors start at CREATED and are cancelled when the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            viewModel.state.collect(CaptchaEventCollector(this@observeLifecycleCoroutine, 0))
        }
        launch {
            viewModel.events.collect(CaptchaEventCollector(this@observeLifecycleCoroutine, 1))
        }
    }
}
