/*
 * Runs the three activity observers in parallel child coroutines while the lifecycle is at least
 * STARTED; they are cancelled on stop and launched again on the next start.
 */
package by.dorrinix.authentication.feature.two_factor_auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

suspend fun RepeatOnStartedLauncher(activity: TwoFactorAuthActivity) = with(activity) {
  lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    launch { GetCodeEnabledObserver(activity)(this) }
    launch { SupportStateObserver(activity)(this) }
    launch { ProgressStateObserver(activity)(this) }
  }
}
