package app.timing

import android.os.Bundle
import bundles.dump
import by.dorrinix.abtest.util.FormatUtils
import app.mvp.MvpDelegateFragment
import resources.ResourceIds
import sessions.ElapsedEvent
import theme.ThemeProvider
import tracking.TrackerHolder

public open class TimingFragment : MvpDelegateFragment() {
    public companion object {
        init {
            // Makes sure these holders are initialized together with this class.
            ThemeProvider.attributes
            ResourceIds.value
        }
    }

    /**
     * Left open so subclasses can run code before calling super. The elapsed time is then measured
     * after that code and after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackerHolder.get().sessionTracker
            .also {
                // The start-time difference is taken here, so it includes any work done before
                // super.onCreate returned.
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
