/*
 * On a choice at position zero or above, clears the power unit spinner's error; negative positions
 * change nothing.
 */
package by.dorrinix.ab.fragment.car

import android.view.View
import android.widget.AdapterView

class SpinnerResetListener(
    private val fragment: AdvertCreationCarFragment
) : (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (position >= 0) {
            fragment.powerUnitSpinner.clearError()
        }
    }
}
