/*
 * Turns a list of strings into one RatingMarkModel each. setUpRatings replaces the list and
 * requests a rebuild.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review

import com.airbnb.epoxy.EpoxyController

class RatingMarksController : EpoxyController() {
    private val marks = arrayListOf<String>()

    override fun buildModels() {
        // The list position is used as the model id.
        marks.forEachIndexed { i, marks  ->
            RatingMarkModel()
                .id(i.toLong())
                .mark(marks)
                .addTo(this)
        }
    }

    fun setUpRatings(newRatings: List<String>) {
        marks.clear()
        marks.addAll(newRatings)
        requestModelBuild()
    }
}
