/*
 * A callback that calls the activity's loadAdvertDetails each time it runs.
 */
package by.dorrinix.ab.activity.advert

class ReloadAdvertAction(private val activity: AdvertActivity) : () -> Unit {
    override fun invoke() {
        activity.loadAdvertDetails()
    }
}
