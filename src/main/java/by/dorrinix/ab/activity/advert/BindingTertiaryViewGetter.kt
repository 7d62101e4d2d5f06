/*
 * Returns the binding's tertiaryView, read afresh on every invocation.
 */
package by.dorrinix.ab.activity.advert

class BindingTertiaryViewGetter(private val activity: AdvertActivity) : Function0<Any?> {

    override fun invoke(): Any? {
        return activity.binding.tertiaryView
    }
}
