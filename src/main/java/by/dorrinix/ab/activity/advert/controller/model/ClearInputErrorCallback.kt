/*
 * Whenever invoked with an Editable, clears the error on the holder's leasingClintName field; the
 * text itself is ignored.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.text.Editable

class ClearInputErrorCallback(private val holder: AdvertLeasingHolder) : (Editable) -> Unit {

    override fun invoke(p0: Editable) {
        holder.leasingClintName.setError(null)
    }

}
