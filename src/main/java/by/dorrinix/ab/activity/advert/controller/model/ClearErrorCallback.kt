/*
 * Whenever invoked with an Editable, clears the error on the holder's phone layout; the text
 * itself is ignored.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.text.Editable

class ClearErrorCallback(private val holder: AdvertLeasingHolder) : (Editable) -> Unit {

    override fun invoke(p0: Editable) {
        holder.clintPhoneLayout.setError(null)
    }

}
