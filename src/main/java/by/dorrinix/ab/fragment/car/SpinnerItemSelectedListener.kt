/*
 * Clears the car creation fragment's spinner error when an item at a non-negative position is
 * selected. First it casts each untyped callback argument to its adapter type.
 */
package by.dorrinix.ab.fragment.car

import android.view.View
import android.widget.AdapterView

class SpinnerItemSelectedListener(private val fragment: AdvertCreationCarFragment) :
        (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(parent: Any?, view: Any?, index: Any?, id: Any?): Any {
        (parent as AdapterView<*>)
        (view as View)
        // These casts are non-null, so a null or wrongly typed argument throws before the position
        // check.
        val position = (index as Number).toInt()
        (id as Number).toLong()
        // A negative position, such as AdapterView.INVALID_POSITION, leaves any error shown.
        if (position >= 0) {
            fragment.spinner.value.clearError()
        }
        return Unit
    }
}
