/*
 * Feeds the results of the review-details screen's background work into ReviewDetailsPresenter.
 * The type given at construction picks one handler. accept either passes a network Result to
 * handleNetworkResult or, for other types, applies a CommentMarkUpdated event to the loaded
 * comments. Each handler writes presenter state such as reviewData, carReview, advertsOptions or
 * reviewsStats, mostly by replacing reviewData with a modified copy, and then asks the presenter
 * or its viewState to redraw. A Result arrives as Empty while a request is running, as Failure
 * with an error, or as Success with a value that is cast to the type the handler expects. Only a
 * type-4 success builds the adverts filter and starts the adverts, like-state and comments loads.
 */
package by.dorrinix.ab.activity.review

import analytics.AnalyticsTracker
import app.advert.entity.ReviewAdvertsEntity
import app.errors.NetworkException as BackendBaseException
import app.errors.NotFoundException
import app.errors.ReadFailureException
import app.review.ReviewDetailsEntity
import app.review.copy
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.AdvertsOptionPrice
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.car_review.CarReview
import by.dorrinix.ab.repository.model.comments.BestCommentsPins
import by.dorrinix.ab.repository.model.comments.Comments
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import event.CommentMarkUpdated
import event.ReviewUpdatedEvent
import functional.Consumer
import logging.Logs
import advert.AdvertsOptionCar
import advert.AdvertsOptionLocation
import advert.AdvertsOptions
import advert.AdvertsOrder
import common.ReviewsWithStats
import review.model.ReviewsStatsEntity
import util.ListUtils

/**
 * One instance handles one request kind, fixed by type, but all instances change the same
 * presenter, so the last handler to run decides what reviewData holds.
 */
class ReviewDetailsCallback(
        val presenter: ReviewDetailsPresenter,
        // 0..6 select a network request handler, any other value handles comment events
        val type: Int
) : Consumer {

    /**
     * For types 0..6 the argument must be a Result or the cast throws ClassCastException; for any
     * other type, objects that are not CommentMarkUpdated are ignored.
     */
    override fun accept(t: Any) {
        if (type in 0..6) {
            handleNetworkResult(t as Result)
        } else {
            if (t is CommentMarkUpdated) {
                // A mark change goes to one place at most. If pins.best exists, it goes to the
                // pinned best comment or that comment's parent; otherwise it goes to the first
                // comment of the loaded list. If best exists but neither id matches, the first
                // comment is not checked, because when stops at its first true condition.
                val commentsPins = presenter.reviewData.comments?.pins
                val bestComment = commentsPins?.best
                val firstComment = presenter.reviewData.comments?.comments?.firstOrNull()
                when {
                    bestComment != null ->
                        if (bestComment.comment.id == t.comment.id) {
                            // Only marks and myMark come from the event; every other field of the
                            // pinned comment is kept as loaded.
                            val newMark = bestComment.comment.copy(
                                    `marks` = t.comment.marks,
                                    myMark = t.comment.myMark
                            )
                            presenter.updateCommentsPins(
                                    BestCommentsPins(
                                            comment = newMark,
                                            parent = bestComment.parent
                                    )
                            )
                        } else if (bestComment.parent?.id == t.comment.id) {
                            // Here the parent matched instead, so only the parent gets the new
                            // marks and the pinned child is passed on unchanged. Example: best
                            // comment id 10 with parent id 7 and an event for id 7 updates the
                            // parent only.
                            presenter.updateCommentsPins(
                                    BestCommentsPins(
                                            comment = bestComment.comment,
                                            parent = bestComment.parent?.copy(
                                                    `marks` = t.comment.marks,
                                                    myMark = t.comment.myMark
                                            )
                                    )
                            )
                        }
                    firstComment != null ->
                        if (firstComment.id == t.comment.id) {
                            val updatedFirstComment = firstComment.copy(
                                    `marks` = t.comment.marks,
                                    myMark = t.comment.myMark
                            )
                            // The comment list is replaced by a one-element list holding the
                            // updated first comment, so other entries of comments.comments are no
                            // longer in reviewData. Example: a list of three whose first id is 5,
                            // with an event for 5, becomes a list with only the updated comment 5.
                            presenter.reviewData = presenter.reviewData.copy(
                                    comments = presenter.reviewData.comments?.copy(comments = listOf(updatedFirstComment))
                            )

                            // showReviewData is called only in this branch; the pin branches call
                            // updateCommentsPins instead.
                            presenter.showReviewData()
                        }
                }
            }
        }
    }

    /**
     * Branches on type first and then on the Result subtype. Type 6 has no branch of its own and
     * falls into else, which does the same as type 0.
     */
    fun handleNetworkResult(t: Result) {
        when (type) {
            // Empty turns toolbar progress on; Failure logs the error, turns progress off and
            // passes the error to the presenter's static handleError.
            0 -> {
                when (t) {
                    is Empty -> presenter.viewState.showToolbarProgress(true)
                    is Failure -> {
                        val error = t.error
                        Logs.logger.d(error)

                        presenter.viewState.showToolbarProgress(false)
                        ReviewDetailsPresenter.handleError(presenter, error)
                    }
                    is Success -> {
                        // In this branch second holds the ReviewDetailsEntity and first the
                        // CarReview, the opposite order from the type-4 branch; either cast throws
                        // if the value has a different shape.
                        val data = t.value as ReviewsWithStats
                        presenter.reviewData = data.second as ReviewDetailsEntity
                        // The analytics event is sent only when the cast yields a non-null
                        // CarReview.
                        presenter.carReview = data.first as CarReview?
                        presenter.carReview?.let { review ->
                            AnalyticsTracker.track(ReviewUpdatedEvent(review))
                        }

                        presenter.viewState.showToolbarProgress(false)
                        presenter.showReviewData()
                    }
                }
            }
            // Failure sets comments to null along with the error, while Empty leaves earlier
            // comments in place with progress on and commentsError cleared.
            1 -> {
                when (t) {
                    is Empty -> {
                        presenter.reviewData = presenter.reviewData.copy(
                                isCommentsProgress = true,
                                commentsError = null
                        )
                        presenter.showReviewData()
                    }
                    is Failure -> {
                        presenter.reviewData = presenter.reviewData.copy(
                                isCommentsProgress = false,
                                commentsError = t.error,
                                comments = null
                        )
                        presenter.showReviewData()
                    }
                    is Success -> {
                        presenter.reviewData = presenter.reviewData.copy(
                                isCommentsProgress = false,
                                commentsError = null,
                                comments = t.value as Comments
                        )
                        presenter.showReviewData()
                    }
                }
            }

            // Follows the comments branch: Failure drops advertsEntity, Empty keeps it while
            // progress is on, and Success stores the cast ReviewAdvertsEntity.
            2 -> {
                when (t) {
                    is Empty -> {
                        presenter.reviewData = presenter.reviewData.copy(
                                isAdvertsProgress = true,
                                advertsError = null
                        )
                        presenter.showReviewData()
                    }
                    is Failure -> {
                        presenter.reviewData = presenter.reviewData.copy(
                                advertsEntity = null,
                                isAdvertsProgress = false,
                                advertsError = t.error
                        )
                        presenter.showReviewData()
                    }
                    is Success -> {
                        presenter.reviewData = presenter.reviewData.copy(
                                advertsEntity = t.value as ReviewAdvertsEntity,
                                isAdvertsProgress = false,
                                advertsError = null
                        )
                        presenter.showReviewData()
                    }
                }
            }
            // Every case updates otherReviews through ?.copy, so if otherReviews is null it stays
            // null. The loading flag, error and fetched list are then discarded, yet
            // showReviewData still runs.
            3 -> {
                when (t) {
                    is Empty -> {
                        presenter.reviewData = presenter.reviewData.copy(
                                otherReviews = presenter.reviewData.otherReviews?.copy(
                                        isLoading = true,
                                        error = null
                                )
                        )
                        presenter.showReviewData()
                    }
                    is Failure -> {
                        presenter.reviewData = presenter.reviewData.copy(
                                otherReviews = presenter.reviewData.otherReviews?.copy(
                                        isLoading = false,
                                        error = t.error
                                )
                        )
                        presenter.showReviewData()
                    }
                    is Success -> {
                        // The list's element type is erased at runtime, so a wrong element type
                        // fails only later, when a review is read.
                        val reviews = t.value as List<CarReview>
                        presenter.reviewData = presenter.reviewData.copy(
                                otherReviews = presenter.reviewData.otherReviews?.copy(
                                        isLoading = false,
                                        error = null,
                                        reviews = reviews
                                )
                        )
                        presenter.showReviewData()
                    }
                }
            }
            // Empty calls showState with no arguments. Failure picks the showErrorState text by
            // error class, checked from top to bottom, so an error matching several branches gets
            // the first one.
            4 -> {
                when (t) {
                    is Empty -> presenter.viewState.showState()
                    is Failure -> {
                        val error = t.error
                        Logs.logger.d(error)

                        when (error) {
                            is ReadFailureException -> ListUtils.showErrorState(presenter.viewState, R.string.message_error_no_internet_available)
                            is NotFoundException -> ListUtils.showErrorState(presenter.viewState, R.string.review_not_found_error_text)
                            is BackendBaseException -> ListUtils.showErrorState(presenter.viewState, message = error.error)
                            else -> ListUtils.showErrorState(presenter.viewState) // Неизвестная ошибка
                        }
                    }
                    is Success -> {
                        val data = t.value as ReviewsWithStats
                        // Here reviewData comes from data.first and carReview comes from
                        // data.second.
                        presenter.reviewData = data.first as ReviewDetailsEntity
                        presenter.carReview = data.second as CarReview?

                        presenter.showReviewData()

                        // A null generation becomes an empty list; otherwise it becomes a
                        // one-element list.
                        val reviewGeneration = listOfNotNull(presenter.reviewData.generation)
                        // When manufacturer is null, a Dictionary with no name is used; a null
                        // manufacturer id gets the same fallback id.
                        val advertsCarDictionary = presenter.reviewData.manufacturer?.let {
                            Dictionary(id = it.id ?: "", name = it.name)
                        } ?: Dictionary("", null)

                        val advertsCar = AdvertsOptionCar(
                                null,
                                advertsCarDictionary,
                                presenter.reviewData.model, reviewGeneration
                        )
                        // Kept on the presenter because the type-5 success hands advertsOptionCar
                        // to sessionReleaser.
                        presenter.advertsOptionCar = advertsCar

                        val advertsLocation = AdvertsOptionLocation(null, null, null)
                        val advertsOrder = AdvertsOrder(null, null)
                        val advertsPrice = AdvertsOptionPrice()
                        val advertsMileage = AdvertsOptionRange()
                        val advertsYear = AdvertsOptionRange()
                        val engineVolume = AdvertsOptionRange()

                        // Empty filter with only the reviewed car selected
                        presenter.advertsOptions = AdvertsOptions(
                                listOf(advertsCar), emptyList(), emptyList(), emptyList(), emptyList(),
                                false, false,
                                emptyList(), emptyList(), emptyList(),
                                advertsLocation,
                                false, false, false, false, false,
                                advertsOrder, advertsPrice, advertsMileage, advertsYear, engineVolume,
                                emptyMap(), emptyMap()
                        )

                        // These loads start only after the assignments above, so anything they
                        // read from reviewData or advertsOptions already belongs to this review.
                        presenter.loadAdverts()
                        presenter.loadLikeState()
                        presenter.loadComments()
                    }
                }
            }
            // Progress is handled as in type 0, but errors go to showErrorMessage. There is no
            // NotFoundException case, so that error gets the default message unless it also
            // matches BackendBaseException.
            5 -> {
                when (t) {
                    is Empty -> presenter.viewState.showToolbarProgress(true)
                    is Failure -> {
                        presenter.viewState.showToolbarProgress(false)

                        val error = t.error
                        Logs.logger.d(error)

                        when (error) {
                            is ReadFailureException -> ListUtils.showErrorMessage(presenter.viewState, R.string.message_error_no_internet_available)
                            is BackendBaseException -> ListUtils.showErrorMessage(presenter.viewState, message = error.error)
                            else -> ListUtils.showErrorMessage(presenter.viewState)
                        }
                    }
                    is Success -> {
                        presenter.viewState.showToolbarProgress(false)

                        // The stats go both to the presenter and to sessionReleaser.primary before
                        // the stats screen opens. secondary gets advertsOptionCar as set by a
                        // type-4 success; if none has happened yet, it gets whatever value
                        // advertsOptionCar held before.
                        presenter.reviewsStats = t.value as ReviewsStatsEntity
                        presenter.sessionReleaser.primary = presenter.reviewsStats
                        presenter.sessionReleaser.secondary = presenter.advertsOptionCar

                        presenter.viewState.showReviewStatsScreen()
                    }
                }
            }
            else -> {
                // Reached by type 6 and by every other value that gets here; the body matches type
                // 0, including pair order and analytics.
                when (t) {
                    is Empty -> presenter.viewState.showToolbarProgress(true)
                    is Failure -> {
                        val error = t.error
                        Logs.logger.d(error)

                        presenter.viewState.showToolbarProgress(false)
                        ReviewDetailsPresenter.handleError(presenter, error)
                    }
                    is Success -> {
                        val data = t.value as ReviewsWithStats
                        presenter.reviewData = data.second as ReviewDetailsEntity
                        presenter.carReview = data.first as CarReview?
                        presenter.carReview?.let { review ->
                            AnalyticsTracker.track(ReviewUpdatedEvent(review))
                        }

                        presenter.viewState.showToolbarProgress(false)
                        presenter.showReviewData()
                    }
                }
            }
        }
    }
}
