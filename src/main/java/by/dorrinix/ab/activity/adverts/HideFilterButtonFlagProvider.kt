/*
 * Reads the HIDE_FILTER_BUTTON boolean extra from the activity's intent, giving false when absent.
 */
package by.dorrinix.ab.activity.adverts

class HideFilterButtonFlagProvider(private val activity: AdvertsActivity): () -> Boolean {

    override fun invoke(): Boolean {
        return activity.intent.getBooleanExtra("HIDE_FILTER_BUTTON", false)
    }

}
