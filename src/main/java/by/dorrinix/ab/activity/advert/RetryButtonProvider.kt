/*
 * Returns the retry button from the activity's photos layout on each call.
 */
package by.dorrinix.ab.activity.advert

import android.view.View

class RetryButtonProvider(private val activity: AdvertActivity) : () -> View {
    override fun invoke(): View = activity.photosLayout.retryButton
}
