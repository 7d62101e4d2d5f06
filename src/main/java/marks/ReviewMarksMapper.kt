package marks

import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState
import by.dorrinix.ab.repository.model.review.response.ReviewMarks
import io.reactivex.rxjava3.functions.Function

/**
 * The review-marks schema to the marks of a review's third step: one per property, keyed by the
 * property's name, in the schema's x-position order, none selected yet.
 */
object ReviewMarksMapper : Function<ReviewMarks, List<ReviewMarkEntity>> {
    override fun apply(marks: ReviewMarks): List<ReviewMarkEntity> =
        (marks.marksList ?: emptyMap<String, by.dorrinix.ab.repository.model.review.response.ReviewMark>())
            .map { (key, mark) ->
                ReviewMarkEntity(key, mark.title ?: key, mark.position, mark.engines ?: emptyList(), ReviewMarkSelectedState.NONE)
            }
            .sortedBy { it.position ?: Int.MAX_VALUE }
}
