/*
 * Sets up a horizontal review list inside a view holder. When an item view is set, a new
 * OtherReviewsController is created from the holder's context, and the controller's adapter, a
 * horizontal non-reversed linear layout and a review item decoration are attached to the recycler.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.review.controller.OtherReviewsController
import by.dorrinix.ui.base.BaseViewHolder
import review.decor.ReviewItemDecoration
import by.dorrinix.ui.base.ViewHelpers

class OtherReviewsHolder : BaseViewHolder() {

    private val recycler by lazyItemView<RecyclerView>(R.id.recycler)

    @JvmField var reviewsController: OtherReviewsController? = null

    override fun setItemView(itemView: View) {
        this.itemView = itemView
        // Each call replaces the controller, and it must exist before the next line reads its
        // adapter.
        reviewsController = OtherReviewsController(ViewHelpers.contextOf(this))

        recycler.adapter = reviewsController?.adapter
        recycler.layoutManager = LinearLayoutManager(ViewHelpers.contextOf(this), RecyclerView.HORIZONTAL, false)
        recycler.addItemDecoration(ReviewItemDecoration(ViewHelpers.contextOf(this)))
    }

}
