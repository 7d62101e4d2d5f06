/*
 * On each invocation, returns the ReviewId that the review details event's parseData produces from
 * its data.
 */
package by.dorrinix.ab.fcm.event

import by.dorrinix.ab.fcm.entity.ReviewId

class ReviewIdProvider(private val reviewDetailsEvent: ReviewDetailsEvent) : Function0<ReviewId?> {
    override fun invoke(): ReviewId? =
        reviewDetailsEvent.parseData(ReviewId::class.java)
}
