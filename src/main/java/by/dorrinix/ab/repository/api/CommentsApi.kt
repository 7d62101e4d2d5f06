package by.dorrinix.ab.repository.api

import net.AdvertSellerFieldNineSupplier
import net.AnimatorFinder
import net.Header
import net.Path
import net.Post
import net.Put
import net.Query
import by.dorrinix.ab.repository.model.comments.Comment
import by.dorrinix.ab.repository.model.comments.Comments
import by.dorrinix.ab.repository.model.comments.CreateCommentsRequest
import by.dorrinix.ab.repository.model.comments.MarkCommentsRequest
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.core.Single as ResponseSingle
import retrofit2.Response

/**
 * Every path starts with /sdapi/comments.api/ab/review/, unlike the other interfaces.
 */
interface CommentsApi {

    /**
     * Wrapped in Response so the caller can read the status as well as the Comment.
     */
    @Post("/sdapi/comments.api/ab/review/{review_id}/comments")
    fun addComment(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int,
            @AnimatorFinder data: CreateCommentsRequest
    ): ResponseSingle<Response<Comment>>

    /**
     * The parent comment id is a String, while the review id is an Int.
     */
    @Post("/sdapi/comments.api/ab/review/{review_id}/comments/{parent_id}/reply")
    fun addReply(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int,
            @Path("parent_id") id: String,
            @AnimatorFinder data: CreateCommentsRequest
    ): ResponseSingle<Response<Comment>>

    /**
     * Pages by the last seen comment id, not by page number. Sends no Authorization header.
     */
    @AdvertSellerFieldNineSupplier("/sdapi/comments.api/ab/review/{review_id}/comments")
    fun getComments(
        @Path("review_id") reviewId: Int,
        @Query("limit") limit: Int,
        @Query("last_comment_id") lastCommentId: String
    ): RxObservable<Comments>

    /**
     * Marks are set with Put. The Comment is returned unwrapped, unlike addComment.
     */
    @Put("/sdapi/comments.api/ab/review/{review_id}/comments/{comment_id}/marks")
    fun markCommentForReview(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int,
            @Path("comment_id") commentId: String,
            @AnimatorFinder data: MarkCommentsRequest
    ): ResponseSingle<Comment>

}
