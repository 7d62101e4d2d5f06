/*
 * Hosts the review statistics sheet as a Moxy view. The presenter pushes stats, per-row progress
 * and appended review pages, and each is forwarded to a ReviewStatsController that builds the
 * RecyclerView's content. The controller calls back through ReviewCallbacks, and loadReviews
 * relays those requests to the presenter. The controller exists only after onCreate, so the safe
 * calls drop any view call that arrives before it is set.
 */
package by.dorrinix.ab.activity.review_stats

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.DebugBaseActivity
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.review_stats.controller.ReviewStatsController
import app.binding.ReviewStatsBinding
import app.compat.ContextCompat
import moxy.presenter.InjectPresenter
import review.ReviewCallbacks
import app.review.entity.CarReviewsShortEntity
import navigation.ActivityRouter
import review.model.ReviewStatsFilter
import by.dorrinix.ab.repository.model.Page
import review.model.ReviewsStatsEntity
import views.ViewFinder
import java.util.Locale

class ReviewStatsActivity : DebugBaseActivity(), ReviewStatsView, ReviewCallbacks {

    private val binding by lazy { ReviewStatsBinding.inflate(layoutInflater) }
    private val dragLayout by lazy { binding.dragLayout }
    private val snackbarLayout by lazy { binding.snackbarLayout }
    private val recyclerView by lazy { binding.recycler }

    private var controller: ReviewStatsController? = null

    @InjectPresenter
    lateinit var presenter: ReviewStatsPresenter

    lateinit var component: ActivityRouter

    override fun showState(stats: ReviewsStatsEntity?) {
        controller?.setStats(stats)
    }

    override fun showReviewProgress(markId: String, filter: ReviewStatsFilter?, isLoading: Boolean) {
        controller?.setProgress(markId, filter, isLoading)
    }

    /** An expanded stats row with nothing loaded yet asks for its first page of reviews. */
    override fun loadReviews(reviewStatId: String, filter: ReviewStatsFilter?, page: Page) {
        presenter.loadReviews(reviewStatId, filter, page)
    }

    override fun showAppendReviews(id: String, filter: ReviewStatsFilter?, carReviewsShortEntity: CarReviewsShortEntity) {
        id.lowercase(Locale.getDefault())
        controller?.appendReviews(id, filter, carReviewsShortEntity)
    }

    public override fun onBackPressed() {
        ViewFinder.finishAfterTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A drag-dismiss ends the screen the same way a Back press does.
        dragLayout.setOnDragDismissedListener { ViewFinder.finishAfterTransition(this) }
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor2(this, R.color.black_60)))
        // Runs on every layout pass and trims the sheet to 90% of the screen height when it grows
        // past that. For example, the limit is 1800 px on a 2000 px screen.
        dragLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val displayRectHeight = resources.displayMetrics.let{ it.heightPixels - it.heightPixels / 10 }
            val realHeight =  binding.dragLayout.height

            if (realHeight > displayRectHeight) {
                // The sheet is the content view's child: it takes the content frame's params.
                val dragLayoutParams = android.widget.FrameLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, displayRectHeight)
                binding.dragLayout.layoutParams = dragLayoutParams
            }
        }

        // The layout manager, listener and adapter are set before requestModelBuild, so the first
        // build has an attached list and a place to send row callbacks.
        recyclerView.layoutManager = LinearLayoutManager(this)

        controller = ReviewStatsController()
        controller?.setListener(this)

        recyclerView.adapter = controller?.adapter
        controller?.requestModelBuild()
    }

    override fun showSnackbarError(errorResId: Int?, errorMessage: String?) {
        // Picks the text in this order: a non-empty errorMessage wins, then the string for
        // errorResId, then the general error string when both are missing.
        val message = if (errorMessage.isNullOrEmpty()) {
            errorResId?.let { getString(it) } ?: getString(R.string.message_error_general)
        } else {
            errorMessage
        }
        showSnackbar(R.id.snackbarContent, message, -1)
    }
}
