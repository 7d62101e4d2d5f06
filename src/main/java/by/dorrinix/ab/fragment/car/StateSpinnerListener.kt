/*
 * Looks up the chosen state by position in the presenter's "state" list. An id of "new", in any
 * case, hides the odometer and sets the header_advert_creation_vin_new title. Any other or missing
 * entry shows the odometer with the usual title.
 */
package by.dorrinix.ab.fragment.car

import android.view.View
import android.widget.AdapterView
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ui.base.ViewHelpers

class StateSpinnerListener(
    private val fragment: AdvertCreationCarFragment
) : (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (position >= 0) {
            fragment.state.clearError()
            val options = fragment.presenter.lastMap
            val dictionaries: List<Dictionary>? = options?.get("state")
            val item: Dictionary? = dictionaries?.get(position)

            if ("new".equals(item?.id, ignoreCase = true)) {
                ViewHelpers.hide(fragment.odometerContainer)
                fragment.vinTitle.setText(R.string.header_advert_creation_vin_new)
            } else {
                ViewHelpers.show(fragment.odometerContainer)
                fragment.vinTitle.setText(R.string.header_advert_creation_vin)
            }
        } else {
            // With no choice the odometer is hidden, while the VIN title and the state error are
            // left as they were.
            ViewHelpers.hide(fragment.odometerContainer)
        }
    }
}
