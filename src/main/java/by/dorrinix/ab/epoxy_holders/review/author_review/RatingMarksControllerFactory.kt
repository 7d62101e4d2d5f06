/*
 * Creates a new AuthorReviewTabListener for the given screen model on each call.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review

class RatingMarksControllerFactory(private val screen: AuthorReviewModelBase) : () -> Any {

    override fun invoke(): Any {
        return AuthorReviewTabListener(screen)
    }
}
