/*
 * Draws a two-part bar that compares plus and minus counts. The caller sets plusCount and
 * minusCount and then calls updateLabels. That call writes both numbers into their text views and
 * posts a width update for the front bar. The update measures itself against the back view, so it
 * returns early until layout has given the view a width. onSizeChanged calls updateLabels again,
 * so the bar is redrawn once a real size exists.
 */
package by.dorrinix.ab.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import by.dorrinix.ab.databinding.ViewReviewProgressBinding
import by.dorrinix.advert.R
import by.dorrinix.ui.base.ViewHelpers

class ReviewProgressBar constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    var plusCount = 0
    var minusCount = 0

    private lateinit var binding: ViewReviewProgressBinding

    init {
        // The layout is inflated without attaching and then added explicitly, so the binding can
        // be bound to that single root.
        val layout = LayoutInflater.from(context).inflate(R.layout.view_review_progress, this, false)
        addView(layout)

        binding = ViewReviewProgressBinding.bind(layout)
    }

    /**
     * These are lazy, so binding is read only after init has assigned it.
     */
    private val plusViewLazy = lazy { binding.third }
    private val minusViewLazy = lazy { binding.second }
    private val progressViewLazy = lazy { binding.fourth }
    private val backViewLazy = lazy { binding.first }

    private val back by backViewLazy
    private val minusView by minusViewLazy
    private val plusView by plusViewLazy
    private val progressView by progressViewLazy

    private fun updateProgressWidth() {
        // Before layout the width is 0, so the bar is skipped here; onSizeChanged repeats the
        // update later.
        if (back.width == 0) {
            return
        }
        // When there are no minus votes, the front bar fills the whole back width, with the full
        // background. This also applies when both counts are 0.
        if (minusCount == 0) {
            ViewHelpers.show(progressView)
            val params = progressView.layoutParams
            params.width = back.width
            progressView.layoutParams = params
            progressView.setBackgroundResource(R.drawable.bg_progress_front_full)
        } else if (plusCount == 0) {
            ViewHelpers.hide(progressView)
        } else {
            ViewHelpers.show(progressView)
            val col = plusCount
            val fullCount = plusCount + minusCount
            // For example, a back width of 300 with 3 plus and 1 minus gives 300 / 4 * 3 = 225
            // pixels.
            val width = 1.0f * back.width / fullCount * col
            val params = progressView.layoutParams
            params.width = width.toInt()
            progressView.layoutParams = params
            progressView.setBackgroundResource(R.drawable.bg_progress_front)
        }
    }

    fun updateLabels() {
        plusView.text = plusCount.toString()
        minusView.text = minusCount.toString()
        // Posting defers the width calculation until after the pending layout pass, when
        // back.width is more likely to be known.
        post { updateProgressWidth() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateLabels()
    }
}
