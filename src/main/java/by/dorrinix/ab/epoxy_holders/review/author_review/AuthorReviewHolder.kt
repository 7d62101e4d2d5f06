/*
 * Holds the views of an author review item and, through showMarks, shows either a list of mark
 * titles or an empty-state message. Each view is looked up lazily from the item view. showMarks
 * always hides ratingsList first. It then either shows the icon and message or fills marksList
 * with a RatingMarksController.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.car_review.mark.MarkDictionary
import by.dorrinix.ab.widget.rating.RatingView
import by.dorrinix.ui.base.BaseViewHolder
import app.views.beGone
import app.views.beVisible
import com.google.android.material.tabs.TabLayout

class AuthorReviewHolder(@JvmField val model: AuthorReviewModelBase) : BaseViewHolder() {

    val qualityRating: RatingView by lazyItemView(R.id.qualityRating)
    val ratingText: TextView by lazyItemView(R.id.ratingText)
    val tabTitle: TextView by lazyItemView(R.id.tabTitle)
    val ratingsList: RecyclerView by lazyItemView(R.id.ratingsList)
    val marksList: RecyclerView by lazyItemView(R.id.marksList)
    val authorReviewTabLayout: TabLayout by lazyItemView(R.id.authorReviewTabLayout)
    val infoIcon: ImageView by lazyItemView(R.id.infoIcon)
    val noContentText: TextView by lazyItemView(R.id.noContentText)

    fun showMarks(marks: List<MarkDictionary>, isPlus: Boolean) {
        ratingsList.beGone()
        // A null title becomes an empty string, so each mark still gets its own row.
        val marksTitles = marks.map {
            it.title.orEmpty()
        }
        if (marks.isEmpty()) {
            marksList.beGone()
            infoIcon.beVisible()
            noContentText.beVisible()

            // isPlus chooses between the "no pluses" and "no minuses" message.
            val text = when {
                isPlus -> R.string.review_screen_no_plus_from_author
                else -> R.string.review_screen_no_minus_from_author
            }

            noContentText.setText(text)
        } else {
            marksList.beVisible()
            infoIcon.beGone()
            noContentText.beGone()
            // A new controller is built on every call. setUpRatings copies the titles and requests
            // a model build.
            val ratingMarksController = RatingMarksController().apply {
                setUpRatings(marksTitles)
            }

            marksList.apply {
                // Clearing itemAnimator turns off change animations when the adapter is replaced.
                itemAnimator = null
                // Reads itemView.context, so the item view must already be set when this runs.
                layoutManager = LinearLayoutManager(this@AuthorReviewHolder.itemView.context)
                adapter = ratingMarksController.adapter
            }
        }
    }
}
