/*
 * Renders review stat titles as RatingMarkModel rows and keeps only the titles that fit a fixed
 * vertical budget. setUpRatings copies the input into marks and measures each title with
 * StaticLayout. It collects the titles that fit in marksToShow and then requests a model build.
 * buildModels reads only marksToShow.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.controller

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStatDictionary

import com.airbnb.epoxy.EpoxyController

import util.dpToPixels

import by.dorrinix.ab.epoxy_holders.review.author_review.RatingMarkModel

class ReviewRatingMarksController(private val context: Context, private val hasExtraPadding: Boolean) : EpoxyController() {

    private val marks = ArrayList<ReviewStatDictionary>()
    private val marksToShow = ArrayList<ReviewStatDictionary>()

    override fun buildModels() {
        marksToShow.forEachIndexed { index, stat ->
            add(
                RatingMarkModel()
                    .id(index.toLong())
                    .mark(stat.title)
            )
        }
    }

    /**
     * Takes half of the value F returns for the context and subtracts the left padding converted
     * with dpToPixels.
     */
    private fun getMarkTitleWidth(leftPadding: Float): Int =
        com.vk.api.sdk.okhttp.b_2.F(context) / 2 - leftPadding.dpToPixels().toInt()

    fun setUpRatings(newRatings: List<ReviewStatDictionary>) {
        // Both lists are cleared so that repeated calls replace the previous marks rather than add
        // to them.
        marks.clear()
        marksToShow.clear()


        marks.addAll(newRatings)

        val leftPadding = if (hasExtraPadding) 32f else 16f

        var height = 0f

        // Only the marks whose titles still fit into HEIGHT are shown
        marks.forEach { mark ->
            val text = mark.title ?: ""
            val width = getMarkTitleWidth(leftPadding)
            val paint = TextPaint().apply {
                textSize = TEXT_SIZE.dpToPixels().toFloat()
                typeface = Typeface.createFromAsset(
                    context.resources.assets,
                    context.getString(R.string.font_family_regular)
                )
                textAlign = Paint.Align.LEFT
                color = Color.BLACK
                style = Paint.Style.FILL
            }
            val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
            } else {
                StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            }
            // Each title costs its line count times 14 plus 8, in dp, before conversion: one line
            // is 22 dp and two lines are 36 dp, against the 112 dp behind HEIGHT.
            val newHeight = (staticLayout.lineCount * TEXT_SIZE + 8f).dpToPixels() + height
            // A title that does not fit is skipped, but the loop goes on, so a later, shorter
            // title can still be added.
            if (newHeight <= HEIGHT) {
                marksToShow.add(mark)
                height = newHeight
            }
        }

        requestModelBuild()
    }

    companion object {
        private const val TEXT_SIZE = 14f
        private val HEIGHT = 112f.dpToPixels().toFloat()
    }
}
