/*
 * Declares the Retrofit endpoints for comments on car reviews. Each path starts with a slash, so
 * it resolves from the host root and drops any path in the base URL. Reading needs no token, but
 * adding a comment or reply and marking one require the Authorization header. Adding returns
 * Response<Comment> so the caller sees both the status and the decoded comment.
 */
package by.dorrinix.ab.repository.api

import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import by.dorrinix.ab.repository.model.comments.Comment
import by.dorrinix.ab.repository.model.comments.Comments
import by.dorrinix.ab.repository.model.comments.CreateCommentsRequest
import by.dorrinix.ab.repository.model.comments.MarkCommentsRequest
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.core.Single as ResponseSingle
import retrofit2.Response

interface CommentsApi {

    @POST("/sdapi/comments.api/ab/review/{review_id}/comments")
    fun addComment(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int,
            @Body data: CreateCommentsRequest
    ): ResponseSingle<Response<Comment>>

    /**
     * Same body as addComment, but posted under the parent comment's id so the new comment becomes
     * a reply.
     */
    @POST("/sdapi/comments.api/ab/review/{review_id}/comments/{parent_id}/reply")
    fun addReply(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int,
            @Path("parent_id") id: String,
            @Body data: CreateCommentsRequest
    ): ResponseSingle<Response<Comment>>

    /**
     * Paging works by cursor, not by page number. The caller passes the id of the last comment
     * already loaded, and a null cursor leaves last_comment_id out of the query.
     */
    @GET("/sdapi/comments.api/ab/review/{review_id}/comments")
    fun getComments(
        @Path("review_id") reviewId: Int,
        @Query("limit") limit: Int,
        @Query("last_comment_id") lastCommentId: String?
    ): RxObservable<Comments>

    /**
     * A PUT on the comment's marks, returning the updated Comment directly rather than a Response.
     */
    @PUT("/sdapi/comments.api/ab/review/{review_id}/comments/{comment_id}/marks")
    fun markCommentForReview(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int,
            @Path("comment_id") commentId: String,
            @Body data: MarkCommentsRequest
    ): ResponseSingle<Comment>

}
