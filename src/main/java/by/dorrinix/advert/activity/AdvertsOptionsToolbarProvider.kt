package by.dorrinix.advert.activity

import androidx.appcompat.widget.Toolbar

class AdvertsOptionsToolbarProvider(
    private val activity: AdvertsOptionsActivity
) : Function0<Toolbar> {

    /**
     * Reading bindingLazy forces the lazy binding, so this inflates the layout if it is not
     * inflated yet.
     */
    override fun invoke(): Toolbar =
        activity.bindingLazy.toolbarBinding.toolbarContent as Toolbar

}
