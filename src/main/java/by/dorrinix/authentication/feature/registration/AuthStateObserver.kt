package by.dorrinix.authentication.feature.registration

import android.app.Activity
import androidx.lifecycle.flowWithLifecycle
import app.errors.ClientRuntimeException
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Success
import kotlinx.coroutines.flow.asSharedFlow

internal suspend fun AuthStateObserver(activity: RegistrationActivityBase) {
    // Collects only while the lifecycle is at least STARTED, and resumes when it returns there.
    (activity.viewModelLazy.value as RegistrationViewModel)
        .registrationEventFlow
        .asSharedFlow()
        .flowWithLifecycle(activity.lifecycle)
        .collect { state ->
        when (state) {
            is Empty -> activity.onStateChanged(true)
            is Failure -> {
                activity.onStateChanged(false)
                // The server's refusal shows its message, any other error the general one.
                activity.showErrorMessage((state.error as? ClientRuntimeException)?.message)
            }
            is Success -> {
                // Only Success closes the screen, with RESULT_OK. Failure ends loading, shows its
                // message and leaves the form open.
                activity.onStateChanged(false)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
