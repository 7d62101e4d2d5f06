/*
 * Returns the mileage text view from the activity's price background, which may be null.
 */
package by.dorrinix.ab.activity.advert

import android.view.View

class MileageTextProvider(private val activity: AdvertActivity) : () -> View? {
    override fun invoke(): View? = activity.priceBackground.mileageText
}
