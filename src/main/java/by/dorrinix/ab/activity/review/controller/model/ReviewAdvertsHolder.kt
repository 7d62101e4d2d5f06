/*
 * Holds a header, a car model label and a horizontal list of adverts; on attaching the item view
 * it creates a ReviewAdvertsController, which takes no context, and gives that controller's
 * adapter to the list.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.review.controller.ReviewAdvertsController
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.ui.base.ViewHelpers

class ReviewAdvertsHolder : BaseViewHolder() {
    val advertsHeader by lazyItemView<View>(R.id.adverts_header)
    val reviewAdvertsCarModel by lazyItemView<TextView>(R.id.review_adverts_car_model)
    val recycler by lazyItemView<RecyclerView>(R.id.recycler_review_adverts)

    var controller: ReviewAdvertsController? = null

    override fun setItemView(itemView: View) {
        super.setItemView(itemView)

        controller = ReviewAdvertsController()
        // The controller was set on the line above, so this reads its adapter rather than null.
        recycler.adapter = controller?.adapter
        recycler.layoutManager = LinearLayoutManager(ViewHelpers.contextOf(this)).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }
}
