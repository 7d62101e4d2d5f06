package by.dorrinix.ab.repository.api

import net.AnimatorFinder
import net.Header
import net.Post
import by.dorrinix.ab.repository.model.review.response.AppReview
import io.reactivex.rxjava3.core.Single as ResponseSingle
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Sends an application review.
 */
interface ReviewApi {

    /**
     * The raw response is returned so the caller checks the status itself.
     */
    @Post("/applications/reviews")
    fun sendAppReview(
        @Header("Authorization") authToken: String,
        @AnimatorFinder data: AppReview): ResponseSingle<Response<ResponseBody>>
}
