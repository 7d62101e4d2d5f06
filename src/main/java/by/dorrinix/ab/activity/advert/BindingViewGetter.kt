/*
 * Returns the binding's mainView, read afresh on every invocation.
 */
package by.dorrinix.ab.activity.advert

class BindingViewGetter(private val activity: AdvertActivity) : Function0<Any?> {

    override fun invoke(): Any? {
        return activity.binding.mainView
    }
}
