/*
 * Declares Retrofit endpoints for a user's subscriptions and a project's features: listing them,
 * buying, cancelling and changing the recurrent setting. A nullable token lets a call go out
 * without the Authorization header, because Retrofit omits a header whose value is null. Buying
 * answers with a list of AdvertSubscription. Cancelling returns the raw Response, so the caller
 * reads the status itself.
 */
package by.dorrinix.ab.repository.api

import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import by.dorrinix.ab.repository.model.subscription.AdvertSubscription
import by.dorrinix.ab.repository.model.subscription.AdvertSubscriptionResponse
import by.dorrinix.ab.repository.model.subscription.SubscriptionRecurrentRequest
import by.dorrinix.ab.repository.model.subscription.SubscriptionRequest
import by.dorrinix.ab.repository.model.subscriptions.Features
import io.reactivex.rxjava3.core.Observable as RxObservable
import okhttp3.ResponseBody
import retrofit2.Response

internal interface SubscriptionsApi {

    /* Получение подписок пользователя */
    @GET(" /users/{user_id}/subscriptions")
    fun getUserSubscriptions(
        @Header("Authorization") authToken: String?,
        @Path("user_id") userId: String ): RxObservable<AdvertSubscriptionResponse>

    /* Получение фич проектов*/
    @GET("/features")
    fun getFeatures(
        @Header("Authorization") authToken: String?,
        @Query("project") project: String ): RxObservable<Features>

    /* Покупка подписки */
    @POST("/subscriptions")
    fun createSubscription(
        @Header("Authorization") authToken: String?,
        @Body request: SubscriptionRequest): RxObservable<List<AdvertSubscription>>

    /* Отмена подписки */
    @DELETE("/subscriptions/{subscription_id}")
    fun deleteSubscription(
            @Header("Authorization") authToken: String,
            @Path("subscription_id") id: Long?): RxObservable<Response<ResponseBody>>

    /**
     * Posts the recurrent setting for one subscription in the request body. The Observable emits
     * that subscription as the server returns it after the change.
     */
    @POST("/subscriptions/{subscription_id}/recurrent")
    fun changeSubscriptionsRecurrent(
            @Header("Authorization") authToken: String,
            @Path("subscription_id") id: Long?,
            @Body request: SubscriptionRecurrentRequest
    ): RxObservable<AdvertSubscription>

}
