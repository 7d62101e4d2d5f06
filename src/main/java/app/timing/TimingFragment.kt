package app.timing

import android.os.Bundle
import by.dorrinix.abtest.util.FormatUtils
import views.BundleDumper
import app.mvp.MvpDelegateFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

public open class TimingFragment : MvpDelegateFragment() {
    /**
     * Left open so subclasses can run code before calling super. The elapsed time is then measured
     * after that code and after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseCrashlytics.getInstance()
            .also {
                // Crash reports carry this line, stamped with the milliseconds since the session
                // start; the log is written on the reporter's worker, not on this thread.
                it.log(
                            FormatUtils.INSTANCE.toString() +
                                    ".BUNDLE " + arguments?.let { args -> BundleDumper.dump(args) }
                    )
            }
    }
}
