package by.dorrinix.ab.fragment.car

import android.view.View
import android.widget.AdapterView

/**
 * A chosen body type clears the body spinner's error; a negative position leaves it.
 */
class BodySelectedListener(private val fragment: AdvertCreationCarFragment) :
    Function4<AdapterView<*>, View, Int, Long, Unit> {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (position >= 0) {
            fragment.body.clearError()
        }
    }
}
