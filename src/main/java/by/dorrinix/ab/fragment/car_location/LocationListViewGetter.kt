/*
 * Returns the retry button reached by casting the fragment binding's firstText to ErrorBinding.
 */
package by.dorrinix.ab.fragment.car_location

import app.binding.ErrorBinding

class LocationListViewGetter(val fragment: AdvertOptionCarLocationFragment) {
    fun getLocationView() = with(fragment) {
        (binding.firstText as ErrorBinding).retryButton
    }
}
