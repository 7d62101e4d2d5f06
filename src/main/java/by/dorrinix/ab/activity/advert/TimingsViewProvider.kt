/*
 * Returns the activity binding's timings view each time it is invoked.
 */
package by.dorrinix.ab.activity.advert

import android.view.View

class TimingsViewProvider(private val activity: AdvertActivity) : () -> View {
    override fun invoke(): View = activity.binding.timingsView
}
