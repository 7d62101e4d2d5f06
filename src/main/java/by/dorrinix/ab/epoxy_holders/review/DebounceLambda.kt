/*
 * Builds a ReviewSummaryTextWatcher for a review input row and connects its subject to the parent
 * model's listener. As a Function0, it can be passed wherever a factory for that watcher is
 * expected.
 */
package by.dorrinix.ab.epoxy_holders.review

import by.dorrinix.ab.activity.create_review.third_step.TextChangeListener
import common.ReviewsWithStats
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class DebounceLambda(
    private val owner:  ReviewInputHolder,
    private val parent: ReviewSummaryModel
) : Function0<ReviewSummaryTextWatcher> {

    override fun invoke(): ReviewSummaryTextWatcher {
        val holder = ReviewSummaryTextWatcher(owner.field, parent.listener, owner)
        // debounce runs on RxJava's computation scheduler, so onTextChanged is called off the main
        // thread. Items that arrive 100 ms apart keep restarting the timer, and only the last one
        // passes through.
        @Suppress("UNCHECKED_CAST")
        val subject = holder.subject.value as PublishSubject<ReviewsWithStats>

        // React to input only after it has been quiet for 750 ms
        subject.debounce(750L, TimeUnit.MILLISECONDS)
            .subscribe({ (holder.listener as TextChangeListener?)?.onTextChanged(it.first as String, it.second as Int?, true) }, { it.printStackTrace() })

        return holder
    }
}
