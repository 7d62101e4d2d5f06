package by.dorrinix.ab.epoxy_holders.review.author_review

/**
 * Makes the author review's tab listener for its model, once, through the model's lazy value.
 */
class TabListenerProvider(private val model: AuthorReviewModelBase) :
    Function0<AuthorReviewTabListener> {
    override fun invoke(): AuthorReviewTabListener = AuthorReviewTabListener(model)
}
