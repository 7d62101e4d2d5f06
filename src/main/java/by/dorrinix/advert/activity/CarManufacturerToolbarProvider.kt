/*
 * Supplies the activity's toolbar; reading bindingLazy.value inflates the binding on first access.
 */
package by.dorrinix.advert.activity

import androidx.appcompat.widget.Toolbar

class CarManufacturerToolbarProvider(
    private val activity: AdvertCreationCarManufacturerActivity
) : Function0<Toolbar> {

    override fun invoke(): Toolbar =
        activity.bindingLazy.value.toolbarBinding.toolbarContent as Toolbar

}
