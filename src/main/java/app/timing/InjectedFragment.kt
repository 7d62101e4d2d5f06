package app.timing

import android.content.Context
import android.os.Bundle
import android.util.Log
import by.dorrinix.advert.BaseApplication
import dagger.android.HasAndroidInjector as AndroidInjectorProvider
// import io.reactivex.rxjava3.internal.operators.observable.ReviewIntents (left out below)

public open class InjectedFragment : TimingFragment() {
    /**
     * Throws IllegalArgumentException if no parent fragment, the activity or the application
     * provides an injector.
     */
    override fun onAttach(context: Context) {
        // Nearest injector: a parent fragment first, then the activity, then the application.
        val injector: AndroidInjectorProvider =
            generateSequence(parentFragment) { it.parentFragment }
                .mapNotNull { it as? AndroidInjectorProvider }
                .firstOrNull()
                ?: activity as? AndroidInjectorProvider
                ?: activity!!.application as? AndroidInjectorProvider
                ?: throw IllegalArgumentException(
                    String.format("No injector was found for %s", javaClass.canonicalName)
                )

        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            Log.d(
                "dagger.android.support",
                String.format(
                    "An injector for %s was found in %s",
                    javaClass.canonicalName,
                    (injector as Any).javaClass.canonicalName
                )
            )
        }
        injector.androidInjector()
            .inject(this)

        // Injection runs before super.onAttach, so injected members are already set when the base
        // attach code runs.
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so TimingFragment records its elapsed time after this
        // registration. Skipped when context is null.
        /* Left out: ReviewIntents is a merged name that no file of the tree defines or shows the work of.
        context?.let { ReviewIntents.from(it).register() }
        */
        super.onCreate(savedInstanceState)
    }
}
