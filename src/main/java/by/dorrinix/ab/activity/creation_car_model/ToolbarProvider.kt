/*
 * Lazy initializer returning the binding's toolbar cast to Toolbar, which onCreate installs as the
 * action bar.
 */
package by.dorrinix.ab.activity.creation_car_model

import androidx.appcompat.widget.Toolbar
import kotlin.jvm.internal.Lambda

class ToolbarProvider(private val activity: AdvertCreationCarModelActivity) :
    Lambda<Toolbar>(0), Function0<Toolbar> {

    override fun invoke(): Toolbar = activity.binding.viewToolbar.toolbar as Toolbar
}
