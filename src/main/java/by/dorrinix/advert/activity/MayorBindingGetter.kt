package by.dorrinix.advert.activity

import android.view.View
import by.dorrinix.abtest.util.AppUtils

/**
 * A click of the update screen; mode 2 is "update now", which opens the app's store page.
 */
class MayorBindingGetter(private val activity: UpdateAppActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 2) {
            activity.startActivity(AppUtils.createRateAppIntent(activity))
        }
    }
}
