/*
 * Holds the author block of a review: a container, a profile image with an online status view, the
 * name, the car owned and an arrow view, each looked up by id.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewUserHolder : BaseViewHolder() {
    val userContainer by lazyItemView<View>(R.id.user_container)
    val profileImage by lazyItemView<ImageView>(R.id.profile_image)
    val profileOnlineStatus by lazyItemView<View>(R.id.profile_online_status)
    val profileName by lazyItemView<TextView>(R.id.profile_name)
    val profileCarOwned by lazyItemView<TextView>(R.id.profile_car_owned)
    val arrow by lazyItemView<View>(R.id.arrow)
}
