/*
 * Lazy initializer returning the retry button in the binding's error view, which onCreate wires to
 * reload models.
 */
package by.dorrinix.ab.activity.creation_car_model

import android.widget.Button
import kotlin.jvm.internal.Lambda

class SearchErrorProvider(private val activity: AdvertCreationCarModelActivity) :
    Lambda<Button>(0), Function0<Button> {

    override fun invoke(): Button = activity.binding.viewError.retryButton
}
