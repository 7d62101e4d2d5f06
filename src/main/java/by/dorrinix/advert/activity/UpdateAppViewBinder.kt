/*
 * Inflates activity_updateapp and binds its ScrollView root, message text and update button into a
 * ScrollErrorBinding. If a required view is missing, it throws a NullPointerException naming the
 * first one it could not find.
 */
package by.dorrinix.advert.activity

import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import app.binding.ScrollErrorBinding
import by.dorrinix.advert.R
import views.ViewFinder

class UpdateAppViewBinder(private val activity: UpdateAppActivity) : () -> ScrollErrorBinding {
    override fun invoke(): ScrollErrorBinding {
        // Inflated without a parent; UpdateAppActivity attaches the root through setContentView.
        val rootView = activity.layoutInflater.inflate(R.layout.activity_updateapp, null, false)
        // Ends up holding the id whose lookup returned null, so the message names that view.
        var id: Int
        val serverMessageView = ViewFinder.find(rootView, R.id.serverMessageView) as TextView?
        if (serverMessageView != null) {
            id = R.id.updateAppNowView
            val updateAppNowView = ViewFinder.find(rootView, R.id.updateAppNowView) as Button?
            if (updateAppNowView != null) {
                return ScrollErrorBinding(rootView as ScrollView, serverMessageView, updateAppNowView)
            }
        } else {
            id = R.id.serverMessageView
        }
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

}
