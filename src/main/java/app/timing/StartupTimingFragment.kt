package app.timing

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import bundles.dump
import by.dorrinix.abtest.util.FormatUtils
import sessions.ElapsedEvent
import tracking.TrackerHolder

public open class StartupTimingFragment : DialogFragment() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackerHolder.get().sessionTracker
            .also {
                // Milliseconds from the session tracker's start time to this onCreate. The event
                // is handed to the worker, not handled on this thread.
                val elapsed = System.currentTimeMillis() - it.startTime
                it.eventHub.worker
                    .post(
                        ElapsedEvent(
                            it.eventHub, elapsed,
                            FormatUtils.toString() +
                                    ".BUNDLE " + arguments?.dump()
                        )
                    )
            }
    }
}
