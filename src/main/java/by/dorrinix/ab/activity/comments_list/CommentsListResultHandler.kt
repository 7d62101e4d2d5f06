/*
 * Turns a network Result into updates of the comment list on CommentsListPresenter, and kind
 * selects which flow it handles. With kind 0 it handles a posted comment or reply: it hides the
 * footer, closes the keyboard, inserts the new comment into a copy of presenter.comments and
 * refreshes the view. With any other kind it handles a changed mark: it copies the new myMark and
 * marks onto the matching comment or reply and tracks a CommentMarkUpdated event. In both flows
 * presenter.comments is replaced by a rebuilt copy rather than edited in place, and
 * presenter.updateViewState is called last.
 */
package by.dorrinix.ab.activity.comments_list

import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.comments.Comment
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import analytics.AnalyticsTracker as EventBus
import app.errors.NetworkException as BackendBaseException
import app.errors.ErrorMessageException
import app.errors.ReadFailureException
import functional.Consumer
import logging.Logs
import event.CommentMarkUpdated

/**
 * kind 0 means the result of posting a comment, and every other value means the result of updating
 * a mark.
 */
class CommentsListResultHandler(
    @JvmField val presenter: CommentsListPresenter,
    @JvmField val kind: Int
) : Consumer {

    /**
     * The value must be a Result, or the cast throws ClassCastException.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> handleResult(value as Result)
            else -> handleResult(value as Result)
        }
    }

    fun handleResult(result: Result) {
        when (kind) {
            0 -> {
                when (result) {
                    is Empty -> {
                        // An empty result shows the footer only when a comment list has already
                        // been loaded.
                        val comments = presenter.comments
                        if (comments != null) {
                            presenter.viewState.showFooter()
                        }
                    }

                    is Failure -> {
                        // ReadFailureException shows the no-internet message.
                        // ErrorMessageException asks the view to validate the user, passing the
                        // current user's phone or null when there is no user. BackendBaseException
                        // shows its own error text, and any other error shows a generic snackbar.
                        when (val error = result.error) {
                            is ReadFailureException -> presenter.viewState.showSnackbarError(R.string.message_error_no_internet_available, null)
                            is ErrorMessageException -> presenter.viewState.validateUser(presenter.accountManager.currentUser()?.phone)
                            is BackendBaseException -> presenter.viewState.showSnackbarError(null, error.error)
                            else -> presenter.viewState.showSnackbarError(null, null)
                        }
                        // The footer is hidden after every failure, whichever message was chosen.
                        presenter.viewState.hideFooter()
                    }

                    is Success -> {
                        presenter.viewState.hideFooter()
                        presenter.viewState.closeSoftKeyboard()
                        // the result carries the created comment and whether it went to moderation
                        val commentWithFlag = result.value as Pair<*, *>
                        val comment = commentWithFlag.first as Comment
                        if ((commentWithFlag.second as Boolean?) == true) {
                            presenter.viewState.markCommentAtModeration(comment.id)
                        }

                        // This is a mutable working copy. If presenter.comments is null, the later
                        // copy calls give null, so the list stays unset.
                        val comments =
                            presenter.comments?.comments?.toMutableList() ?: mutableListOf()
                        // Only top-level comments are searched for the parent, so a reply to a
                        // reply is not inserted here.
                        if (comment.parentId != null) {
                            // add reply
                            val commentIndex =
                                comments.indexOfFirst { existComment: Comment -> (existComment.id == comment.parentId) }
                            // Example: if the parent sits at index 2, a copy with the reply
                            // appended to its replies is put back at index 2, so the order of the
                            // list is kept.
                            if (commentIndex != -1) {
                                val existComment = comments[commentIndex]
                                val replies = existComment.replies ?: listOf()
                                val arraylist = replies.toMutableList()
                                arraylist.add(comment)
                                val replyComment = existComment.copy(replies = arraylist)
                                comments.removeAt(commentIndex)
                                comments.add(commentIndex, replyComment)
                                presenter.comments = presenter.comments
                                    ?.copy(comments = comments)
                                // newCommentId is the parent's id, not the id of the new reply.
                                presenter.updateViewState(isRefresh = true, newCommentId = replyComment.id)
                            } else {
                                // When the parent is not in the list, the list is left unchanged
                                // and the view is only refreshed.
                                presenter.updateViewState(isRefresh = true)
                            }
                        } else {
                            // add comment
                            comments.add(comment)
                            // A new top-level comment is appended at the end of the list.
                            presenter.comments = presenter.comments?.copy(comments = comments)
                            presenter.updateViewState(isRefresh = true)
                        }
                    }
                }
            }

            else -> {
                // Here only ErrorMessageException reaches the UI, other errors are only logged,
                // and Empty is ignored.
                when (result) {
                    is Failure -> {
                        when (val error = result.error) {
                            is ErrorMessageException -> presenter.viewState.validateUser(presenter.accountManager.currentUser()?.phone)
                            else -> Logs.d(error)
                        }
                    }

                    is Success -> {
                        // The value must be a Comment that carries the new myMark and marks.
                        val commentMark = result.value as Comment
                        val comments =
                            presenter.comments?.comments.orEmpty()

                        // A matching top-level comment takes the new marks and is tracked with a
                        // null parent; otherwise its replies are searched.
                        presenter.comments = presenter.comments?.copy(
                            comments = comments.map { comment ->
                                if (comment.id == commentMark.id) {
                                    val myMark = commentMark.myMark
                                    val marks = commentMark.marks
                                    return@map comment.copy(
                                        myMark = myMark,
                                        marks = marks
                                    ).apply {
                                        EventBus.track(
                                            CommentMarkUpdated(
                                                this,
                                                null
                                            )
                                        )
                                    }
                                } else {
                                    // If replies is null, orEmpty turns it into an empty list, so
                                    // the copy below sets replies to an empty list rather than
                                    // null.
                                    val answers = comment.replies?.map { answer ->
                                        if (answer.id == commentMark.id) {
                                            val myMark = commentMark.myMark
                                            val marks = commentMark.marks
                                            return@map answer.copy(
                                                myMark = myMark,
                                                marks = marks
                                            ).apply {
                                                // The parent is looked up by this.parentId in the
                                                // list as it was before this update.
                                                EventBus.track(
                                                    CommentMarkUpdated(
                                                        this,
                                                        comments.firstOrNull { it.id == this.parentId })
                                                )
                                            }
                                        } else {
                                            return@map answer
                                        }
                                    }.orEmpty()
                                    comment.copy(replies = answers)
                                }
                            }
                        )
                        // No refresh flag is passed here, unlike the posting flow.
                        presenter.updateViewState()
                    }

                    else -> Unit
                }
            }
        }
    }
}
