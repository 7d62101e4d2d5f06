/*
 * Returns the intent's "advert_id" extra, or an empty string when absent.
 */
package by.dorrinix.ab.activity.advert

class AdvertIdGetter(private val activity: AdvertActivity) : Function0<String> {

    override fun invoke(): String {
        return activity.intent.getStringExtra("advert_id") ?: ""
    }
}
