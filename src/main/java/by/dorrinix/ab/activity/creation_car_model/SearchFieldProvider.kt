/*
 * Lazy initializer for the activity's search field, taken from the shared binding. onCreate
 * attaches the text watcher that feeds the search stream.
 */
package by.dorrinix.ab.activity.creation_car_model

import by.dorrinix.core.common.widget.TextInputEditTextAutofill
import kotlin.jvm.internal.Lambda

class SearchFieldProvider(private val activity: AdvertCreationCarModelActivity) :
    Lambda<TextInputEditTextAutofill>(0),
    Function0<TextInputEditTextAutofill> {

    override fun invoke(): TextInputEditTextAutofill = activity.binding.search
}
