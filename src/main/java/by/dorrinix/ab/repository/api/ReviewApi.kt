/*
 * Posts an app review with the user's token. The Single yields the raw Response, so a non-2xx
 * status arrives as a value to check rather than as an error.
 */
package by.dorrinix.ab.repository.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import by.dorrinix.ab.repository.model.review.response.AppReview
import io.reactivex.rxjava3.core.Single as ResponseSingle
import okhttp3.ResponseBody
import retrofit2.Response

interface ReviewApi {

    @POST("/applications/reviews")
    fun sendAppReview(
        @Header("Authorization") authToken: String,
        @Body data: AppReview): ResponseSingle<Response<ResponseBody>>
}
