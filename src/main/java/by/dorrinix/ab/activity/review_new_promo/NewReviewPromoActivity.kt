/*
 * Shows a promo sheet inside a drag-dismissable layout over a translucent dark window background,
 * with one button whose clicks go to a ClickDispatcher. A Back press and a drag-dismiss both end
 * the screen through ViewFinder.finishAfterTransition. After each layout pass, the sheet is capped
 * at nine tenths of the screen height.
 */
package by.dorrinix.ab.activity.review_new_promo

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.activity.BaseActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.ClickDispatcher
import app.binding.PromoBinding
import app.compat.ContextCompat
import views.ViewFinder

class NewReviewPromoActivity : BaseActivity() {
    /**
     * Inflated once on first access, so setContentView and every view field below read this same
     * instance.
     */
    private val binding by lazy { PromoBinding.inflate(layoutInflater) }

    private val snackbarLayout by lazy { binding.snackbarLayout }
    private val dragLayout by lazy { binding.dragLayout }
    private val createReviewButton by lazy { binding.createReviewButton }

    public override fun onBackPressed() {
        ViewFinder.finishAfterTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        createReviewButton.setOnClickListener(
            ClickDispatcher(
                this,
                21
            )
        )
        dragLayout.setOnDragDismissedListener { ViewFinder.finishAfterTransition(this) }
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor2(this, R.color.black_60)))
        dragLayout.viewTreeObserver.addOnGlobalLayoutListener {
            // Uses integer math: a 2000 px screen gives 2000 - 200 = 1800.
            val displayRectHeight = resources.displayMetrics.let{ it.heightPixels - it.heightPixels / 10 }
              val realHeight =  binding.dragLayout.height

            // Once the sheet is capped, its height equals the limit, so later layout passes leave
            // it alone.
            if (realHeight > displayRectHeight) {
                val dragLayoutParams = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, displayRectHeight)
                 binding.dragLayout.layoutParams = dragLayoutParams
            }
        }
    }
}
