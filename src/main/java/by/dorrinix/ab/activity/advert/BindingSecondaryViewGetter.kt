/*
 * Returns the binding's secondaryView, read afresh on every invocation.
 */
package by.dorrinix.ab.activity.advert

class BindingSecondaryViewGetter(private val activity: AdvertActivity) : Function0<Any?> {

    override fun invoke(): Any? {
        return activity.binding.secondaryView
    }
}
