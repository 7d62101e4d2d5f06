/*
 * Holds a header, a car model label and a horizontal list of other reviews. When the item view is
 * attached, it builds an OtherReviewsController from the holder's context and wires that
 * controller's adapter, a horizontal LinearLayoutManager and a ReviewItemDecoration into the list.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.review.controller.OtherReviewsController
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.ui.base.ViewHelpers
import review.decor.ReviewItemDecoration

class OtherReviewsHolder : BaseViewHolder() {
    val reviewsHeader by lazyItemView<View>(R.id.reviews_header)
    val otherReviewCarModel by lazyItemView<TextView>(R.id.other_reviews_car_model)
    val recycler by lazyItemView<RecyclerView>(R.id.recycler_other_reviews)

    var controller: OtherReviewsController? = null

    override fun setItemView(itemView: View) {
        // Runs first so the item view is set before recycler is read through its delegate below.
        super.setItemView(itemView)

        // ViewHelpers.contextOf resolves the holder's context
        controller = OtherReviewsController(ViewHelpers.contextOf(this))
        recycler.adapter = controller?.adapter
        recycler.layoutManager = LinearLayoutManager(ViewHelpers.contextOf(this)).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recycler.addItemDecoration(ReviewItemDecoration(ViewHelpers.contextOf(this)))
    }
}
