/*
 * Resolves the retry button inside the error section of the activity's RecyclerBinding for
 * retryButtonLazy.
 */
package by.dorrinix.ab.activity.location_site

import android.widget.Button

class RetryButtonProvider(private val activity: CarLocationActivity) : () -> Button {

    override fun invoke(): Button {
        @Suppress("UNUSED_VARIABLE")
        val ignored = CarLocationActivity.INITIAL_INDEX
        val binding = activity.bindingLazy.value
        return binding.errorState.retryButton
    }
}
