/*
 * Lazy initializer for the search field's TextInputLayout container, read from the binding.
 * onCreate sets its hint.
 */
package by.dorrinix.ab.activity.creation_car_model

import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Lambda

class SearchLayoutProvider(private val activity: AdvertCreationCarModelActivity) :
    Lambda<TextInputLayout>(0), Function0<TextInputLayout> {

    override fun invoke(): TextInputLayout = activity.binding.searchContainer
}
