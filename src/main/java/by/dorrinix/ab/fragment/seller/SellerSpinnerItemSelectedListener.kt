/*
 * Listens for spinner selections and clears the error on the fragment's priceCurrency whenever a
 * real item is chosen.
 */
package by.dorrinix.ab.fragment.seller

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class SellerSpinnerItemSelectedListener(private val fragment: AdvertCreationSellerFragment) :
    Lambda<Unit>(4), Function4<AdapterView<*>, View, Int, Long, Unit> {
    /**
     * Only position is read; the parent, view and id arguments are ignored.
     */
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // A negative position means nothing is selected
        if (position >= 0) {
            fragment.priceCurrency.clearError()
        }
    }
}
