/*
 * Shows the premium promotion prompt as a drag-dismissable panel and acts as the Moxy view for
 * PremiumPromotionPresenter. The presenter calls showLoading first, then either showMessage with
 * the adverts count or showError. Each of these calls switches the R.id.animator container to its
 * progress, content or error child. Back press and drag-dismiss both close through
 * finishAfterTransition, and drag is on only while the content fits in two thirds of the screen.
 */
package by.dorrinix.ab.activity.premium_promotion

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.activity.DebugBaseActivity
import by.dorrinix.advert.R
import by.dorrinix.ab.databinding.ActivityPremiumPromotionBinding
import errors.ErrorHandler
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import app.util.ViewAnimatorSwitcher

class PremiumPromotionActivity :
    DebugBaseActivity(),
    PremiumPromotionView {
    @InjectPresenter
    lateinit var presenter: PremiumPromotionPresenter

    private val binding by lazy { ActivityPremiumPromotionBinding.inflate(layoutInflater) }
    private val messageView by lazy { binding.promotionMessage }
    private val snackbarLayout by lazy { binding.snackbarContent }
    private val dragLayout by lazy { binding.dragLayout }
    private val sendRequestButton by lazy { binding.expandedSendRequest }
    private val retryButton by lazy { binding.viewPremiumPromotionError.buttonRetry }


    lateinit var router: ActivityRouter

    /**
     * Each show method builds a new ViewAnimatorSwitcher over the activity with null arguments,
     * and only the child id differs between them.
     */
    override fun showLoading() {
        ViewAnimatorSwitcher(this, null, null, R.id.animator).showChild(R.id.progress)
    }

    /**
     * The count string is placed into the promote_advert_message resource through getString format
     * arguments, after the content child has been made visible.
     */
    override fun showMessage(advertsCount: String) {
        ViewAnimatorSwitcher(this, null, null, R.id.animator).showChild(R.id.content_layout_promotion)
        messageView.text = getString(R.string.promote_advert_message, advertsCount)
    }

    /**
     * The error child is switched in first, then the throwable goes to ErrorHandler.handle with
     * this activity as context.
     */
    override fun showError(error: Throwable) {
        ViewAnimatorSwitcher(this, null, null, R.id.animator).showChild(R.id.error)
        ErrorHandler.handle(this, error)
    }

    override fun onBackPressed() {
        ActivityCompat.finishAfterTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Send opens the profile, where the user's adverts are promoted; retry restarts the load.
        sendRequestButton.setOnClickListener(PremiumPromotionClickListener(this, 0))

        retryButton.setOnClickListener(PremiumPromotionClickListener(this, 1))

        dragLayout.setOnDragDismissedListener {
            ActivityCompat.finishAfterTransition(this)
        }

        with(window) {
            setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(this@PremiumPromotionActivity, R.color.black_60))
            )
        }

        // Same rule as elsewhere: with heightPixels 2400 the limit is 1600, so a snackbarLayout
        // 1700 high keeps dragging off.
        dragLayout.viewTreeObserver.addOnGlobalLayoutListener {
            // Drag-to-dismiss stays off while the content takes most of the screen
            if (snackbarLayout.height > resources.displayMetrics.heightPixels * 2 / 3) {
                dragLayout.setDragEnabled(false)
            } else {
                dragLayout.setDragEnabled(true)
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
