/*
 * Returns priceBackground's contentView from the activity, read on each call.
 */
package by.dorrinix.ab.activity.advert

class ContentViewGetter(private val activity: AdvertActivity) : Function0<Any?> {

    override fun invoke(): Any? {
        return activity.priceBackground.contentView
    }
}
