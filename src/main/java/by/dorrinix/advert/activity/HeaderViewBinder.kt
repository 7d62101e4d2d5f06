/*
 * Binds seven required child views of the header layout into a HeaderBinding, looking each one up
 * under the given view in a fixed order. Each lookup runs only after the previous one succeeded,
 * and id holds the view currently sought. The thrown NullPointerException therefore names the
 * first missing view.
 */
package by.dorrinix.advert.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.percentlayout.widget.PercentFrameLayout
import app.binding.HeaderBinding
import by.dorrinix.advert.R
import views.ViewFinder

class HeaderViewBinder(private val header: View) : () -> HeaderBinding {
    override fun invoke(): HeaderBinding {
        val rootView = header
        // Example: if animator_header and button_authenticate are found but button_exit is not, id
        // ends as R.id.button_exit and the message names that resource.
        var id = R.id.animator_header
        val animatorHeader = ViewFinder.find(rootView, R.id.animator_header) as ViewAnimator?
        if (animatorHeader != null) {
            id = R.id.button_authenticate
            val buttonAuthenticate = ViewFinder.find(rootView, R.id.button_authenticate) as LinearLayout?
            if (buttonAuthenticate != null) {
                id = R.id.button_exit
                val buttonExit = ViewFinder.find(rootView, R.id.button_exit) as ImageView?
                if (buttonExit != null) {
                    id = R.id.container_with_user
                    val containerWithUser = ViewFinder.find(rootView, R.id.container_with_user) as FrameLayout?
                    if (containerWithUser != null) {
                        id = R.id.container_without_user
                        val containerWithoutUser = ViewFinder.find(rootView, R.id.container_without_user) as FrameLayout?
                        if (containerWithoutUser != null) {
                            id = R.id.image_avatar
                            val imageAvatar = ViewFinder.find(rootView, R.id.image_avatar) as ImageView?
                            if (imageAvatar != null) {
                                id = R.id.text_username
                                val textUsername = ViewFinder.find(rootView, R.id.text_username) as TextView?
                                if (textUsername != null) {
                                    // The root itself must be a PercentFrameLayout, or this cast
                                    // throws.
                                    return HeaderBinding(rootView as PercentFrameLayout, animatorHeader, buttonAuthenticate, buttonExit, containerWithUser, containerWithoutUser, imageAvatar, textUsername)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
