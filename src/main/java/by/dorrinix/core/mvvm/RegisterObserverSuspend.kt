package by.dorrinix.core.mvvm

import androidx.lifecycle.flowWithLifecycle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the activity's lifecycle allows it.
suspend fun <T : Any> Flow<T>.registerObserverSuspend(
    activity: AppCompatActivity,
    action: (T) -> Unit
) {
    // Upstream collection stops below STARTED and restarts when the lifecycle returns to it.
    flowWithLifecycle(activity.lifecycle).collect { value -> action.invoke(value) }
}
