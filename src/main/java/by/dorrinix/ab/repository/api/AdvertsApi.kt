/*
 * Declares the Retrofit endpoints for adverts, search, the vehicle catalogue, bookmarks, saved
 * user filters, car reviews and site statistics. Each method returns an RxJava Observable or
 * Single, and the request is sent only when that stream is subscribed. Calls made for a signed-in
 * user take the token as the Authorization header. Several endpoints are declared twice, so the
 * caller can choose whether to send the token or which model to decode the answer into. Methods
 * typed Response<...> pass a non-2xx answer back as a value, not as an error, so their callers
 * must check the status.
 */
package by.dorrinix.ab.repository.api

import advert.AdvertDetails
import advert.AdvertsOptions
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.QueryMap
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import by.dorrinix.ab.repository.model.Advert
import by.dorrinix.ab.repository.model.AdvertBookmark
import by.dorrinix.ab.repository.model.Adverts
import by.dorrinix.ab.repository.model.AdvertsOptionsCounts
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.Stats
import by.dorrinix.ab.repository.model.advert.AdvertVin
import by.dorrinix.ab.repository.model.advert.leasing.LeasingBidModel
import by.dorrinix.ab.repository.model.car_review.CarReview
import by.dorrinix.ab.repository.model.car_review.CarReviews
import by.dorrinix.ab.repository.model.car_review.request.CarReviewRequest
import by.dorrinix.ab.repository.model.car_review.stats.ReviewMarks
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStats
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsStats
import by.dorrinix.ab.repository.model.equipment.Equipments
import by.dorrinix.ab.repository.model.form.AdvertFormNew
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.ab.repository.model.geo.Location
import by.dorrinix.ab.repository.model.notifications_settings.NotificationSavedPeriod
import by.dorrinix.ab.repository.model.review.count.ReviewsOptionsCounts
import by.dorrinix.ab.repository.model.review.request.MarkRequest
import by.dorrinix.ab.repository.model.review.schemas.ReviewsSchemas
import by.dorrinix.ab.repository.model.user_filter.UserFilter
import by.dorrinix.ab.repository.model.user_filter.UserFilters
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.core.Single as ResponseSingle
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Retrofit builds the implementation. With the RxJava adapter, each subscription to a returned
 * stream issues its own HTTP request, so subscribing twice sends the call twice.
 */
interface AdvertsApi {

    /**
     * Same endpoint as the overload below, but it sends the token so the server can answer for the
     * signed-in user. Kotlin picks the overload by the number of arguments.
     */
    @GET("/adverts/{id}")
    fun getAdvertDetails(
        @Header("Authorization") authToken: String,
        @Path("id") id: String
    ): RxObservable<AdvertDetails>

    @GET("/adverts/{id}")
    fun getAdvertDetails(
        @Path("id") id: String
    ): RxObservable<AdvertDetails>

    /**
     * Map entries become query names and values, and page and limit are appended as separate
     * parameters. If the map also holds "page" or "limit", that name is sent twice.
     */
    @GET("/search/adverts")
    fun getAdverts(
        @QueryMap data: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int
    ): RxObservable<Adverts>

    /**
     * Signed-in variant of the search above. A null itemsPerPage leaves limit out of the query.
     */
    @GET("/search/adverts")
    fun getAdverts(
        @Header("Authorization") authToken: String,
        @QueryMap data: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int?
    ): RxObservable<Adverts>

    /**
     * Sends no status filter, unlike getUserAdvertsActive at the end of the interface, which fixes
     * status=active in the path template.
     */
    @GET("/users/{user_id}/adverts")
    fun getUserAdverts(
        @Header("Authorization") authToken: String,
        @Path("user_id") id: String,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int?
    ): RxObservable<Adverts>

    /**
     * Country and region lookups both decode into Location. The region call needs both ids in its
     * path.
     */
    @GET("/countries/{country_id}")
    fun getCountryDetails(
        @Path("country_id") countryId: String
    ): RxObservable<Location>

    @GET("/countries/{country_id}/regions/{region_id}")
    fun getRegionDetails(
        @Path("country_id") countryId: String,
        @Path("region_id") regionId: String
    ): RxObservable<Location>

    /**
     * Public endpoint without a token that returns the advert's phone numbers as plain strings.
     */
    @GET("/adverts/{advert_id}/phones")
    fun getPhones(
        @Path("advert_id") advertId: String
    ): RxObservable<List<String>>

    /**
     * Catalogue lookups. A manufacturer yields its models, and a manufacturer plus model yields
     * ModelDetails.
     */
    @GET("/manufacturers/{manufacturer_id}/models/{model_id}")
    fun getModelGenerations(
        @Path("manufacturer_id") manufacturerId: String,
        @Path("model_id") modelId: String
    ): RxObservable<ModelDetails>

    @GET("/manufacturers/{manufacturer_id}")
    fun getManufacturerModels(
        @Path("manufacturer_id") manufacturerId: String
    ): RxObservable<Manufacturer>

    @GET
    fun getSchemaFromUrl(@Url url: String): RxObservable<Response<ResponseBody>>

    @GET
    fun getGenerationSchemaFromUrl(@Url url: String): RxObservable<ModelDetails>

    /**
     * Takes the dictionary address from the caller. The no-argument getDictionaries further down
     * fetches every field at once, keyed by field name.
     */
    @GET
    fun getDictionaries(@Url url: String): RxObservable<List<Dictionary>>

    /**
     * Two schema endpoints decode into the same Equipments type: one for the advert form and one
     * for the search filters.
     */
    @GET("/schemas/equipment")
    fun getEquipment(): RxObservable<Equipments>

    @GET("/schemas/search")
    fun getFilterEquipment(): RxObservable<Equipments>

    /* Добавление в избранное */
    @POST("/bookmarks")
    fun createAdvertBookmark(
        @Header("Authorization") authToken: String,
        @Body data: AdvertBookmark
    ): RxObservable<Response<ResponseBody>>

    /* Удаление избранного */
    @DELETE("/bookmarks/{advert_id}")
    fun removeAdvertBookmark(
        @Header("Authorization") authToken: String,
        @Path("advert_id") id: String
    ): RxObservable<Response<ResponseBody>>

    /* Поиск избранного */
    @GET("/bookmarks")
    fun getBookmarkAdverts(
        @Header("Authorization") authToken: String,
        @QueryMap data: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int?
    ): RxObservable<Adverts>

    /* Обновление объявления */
    @PUT("/adverts/{advert_id}/up")
    fun upAdvert(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<Advert>

    /**
     * Same PUT as upAdvert above, decoded into AdvertDetails instead of Advert. A null token
     * leaves the Authorization header out.
     */
    @PUT("/adverts/{advert_id}/up")
    fun upAdvertDetails(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<AdvertDetails>

    /* Закрытие объявления */
    @PUT("/adverts/{advert_id}/close")
    fun closeAdvertDetails(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<AdvertDetails>

    /**
     * Same PUT as closeAdvertDetails above, but the result is decoded into the shorter Advert
     * model.
     */
    @PUT("/adverts/{advert_id}/close")
    fun closeAdvertNew(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<Advert>

    /* Открытие объявления */
    @PUT("/adverts/{advert_id}/open")
    fun openAdvertDetails(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<AdvertDetails>

    /**
     * Same PUT as openAdvertDetails above, decoded into Advert, for screens that hold the list
     * model.
     */
    @PUT("/adverts/{advert_id}/open")
    fun openAdvert(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<Advert>

    /* Отправка лизинговой заявки */
    @PUT("/adverts/{advert_id}/leasing-bid")
    fun sendLeasingBid(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?,
        @Body data: LeasingBidModel
    ): ResponseSingle<Response<ResponseBody>>

    /**
     * Sends no token. The VIN comes from its own endpoint, not from the advert details.
     */
    @GET("/adverts/{advert_id}/vin")
    fun getVin(@Path("advert_id") advertId: String): RxObservable<AdvertVin>

    /* Получение фильтров пользователя */
    @GET("/users/{user_id}/filters")
    fun userFilters(@Header("Authorization") authToken: String?, @Path("user_id") userId: String): RxObservable<UserFilters>

    /* Добавить фильтр */
    @POST("/users/{user_id}/filters")
    fun addUserFilter(
        @Header("Authorization") authToken: String?,
        @Path("user_id") userId: String,
        @Body filters: AdvertsOptions): RxObservable<UserFilter>

    /* Удалить фильтр */
    @DELETE("/users/{user_id}/filters/{filter_id}")
    fun deleteUserFilter(
        @Header("Authorization") authToken: String,
        @Path("user_id") userId: String,
        @Path("filter_id") filterId: Long): RxObservable<Response<ResponseBody>>

    /* Получить словарь для поля типа */
    @GET("/dictionaries/model")
    fun getDictionariesModel(@Query("manufacturer") manufacturerId: String): RxObservable<List<Dictionary>>

    /* Получить словари по всем полям */
    @GET("/dictionaries")
    fun getDictionaries(): RxObservable<Map<String, List<Dictionary>>>

    /**
     * Editing uses PATCH on the advert, and creating (below) uses POST on the collection. Both
     * send the AdvertFormNew body and return the raw Response for the caller to inspect.
     */
    @PATCH("/adverts/{advert_id}")
    fun modifyAdvert(
            @Header("Authorization") authToken: String,
            @Path("advert_id") id: String,
            @Body data: AdvertFormNew): RxObservable<Response<ResponseBody>>

    /**
     * Creates an advert from the same form model used for editing. Any error payload stays in the
     * undecoded body.
     */
    @POST("/adverts")
    fun createAdvert(
            @Header("Authorization") authToken: String,
            @Body data: AdvertFormNew): RxObservable<Response<ResponseBody>>

    /**
     * The fully qualified name is needed because the imported ReviewMarks, used by markReview, is
     * a different class from review.response.ReviewMarks.
     */
    @GET("/schemas/review-marks")
    fun reviewMarks(): ResponseSingle<by.dorrinix.ab.repository.model.review.response.ReviewMarks>

    /**
     * A null token omits the header, so reviews can be searched without signing in. Paging works
     * as in the advert search.
     */
    @GET("/search/reviews")
    fun searchReviews(
        @Header("Authorization") authToken: String?,
        @QueryMap data: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int?
    ): RxObservable<CarReviews>

    /**
     * Review listing for one user. A null itemsPerPage drops limit from the query.
     */
    @GET("/users/{user_id}/reviews")
    fun getUserReviews(
            @Header("Authorization") authToken: String,
            @Path("user_id") userId: Long?,
            @Query("page") page: Int,
            @Query("limit") itemsPerPage: Int?
    ): RxObservable<CarReviews>

    /**
     * The fixed include=model-rating query is part of the path template. Retrofit keeps it and
     * fills in review_id, so the answer also carries the model rating.
     */
    @GET("/reviews/{review_id}?include=model-rating")
    fun getReviewInfo(
            @Header("Authorization") authToken: String,
            @Path("review_id") id: Int?
    ): RxObservable<CarReview>

    /**
     * Creating uses POST, and editing (below) uses PATCH with the same CarReviewRequest. Each
     * Single emits the saved CarReview.
     */
    @POST("/reviews")
    fun createCarReview(
        @Header("Authorization") authToken: String,
        @Body data: CarReviewRequest
    ): ResponseSingle<CarReview>

    /**
     * Sends the whole CarReviewRequest to PATCH and decodes the answer into the updated CarReview.
     */
    @PATCH("/reviews/{review_id}")
    fun editCarReview(
        @Header("Authorization") authToken: String,
        @Path("review_id") id: Int?,
        @Body data: CarReviewRequest
    ): ResponseSingle<CarReview>

    /**
     * Reviews are closed and reopened with POST, whereas adverts use PUT. Both return the review
     * as it now stands.
     */
    @POST("/reviews/{review_id}/close")
    fun closeReview(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int?
    ): ResponseSingle<CarReview>

    /**
     * Reopens a closed review. The answer is the review as it now stands.
     */
    @POST("/reviews/{review_id}/open")
    fun openReview(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int?
    ): ResponseSingle<CarReview>

    /**
     * Posts a MarkRequest and decodes the answer into car_review.stats.ReviewMarks.
     */
    @POST("/reviews/{review_id}/mark")
    fun markReview(
        @Header("Authorization") authToken: String,
        @Path("review_id") reviewId: Int?,
        @Body data: MarkRequest
    ): ResponseSingle<ReviewMarks>

    /**
     * Returns a plain list of reviews for the given one, not a paged CarReviews.
     */
    @GET("/reviews/{review_id}/similar")
    fun getSimilarReviews(
            @Header("Authorization") authToken: String,
            @Path("review_id") id: Int?): RxObservable<List<CarReview>>

    /**
     * Public statistics over reviews, filtered only by the map's query entries.
     */
    @GET("/reviews-stats")
    fun getReviewStats(
            @QueryMap data: Map<String, String>
    ): RxObservable<ReviewsStats>

    /**
     * A null model or generation is left out of the query. The names use bracket keys, e.g.
     * "car[model]".
     */
    @GET("/reviews-rating")
    fun getReviewsRating(
            @Query("car[manufacturer]") manufacturer: String,
            @Query("car[model]") model: String?,
            @Query("car[generation]") generation: String?,
            @Query("include") include: String
    ): RxObservable<ReviewsRatingStats>

    /**
     * Search schema for reviews, the counterpart of the advert search schema above.
     */
    @GET("/schemas/reviews/search")
    fun getReviewsSchemas(): RxObservable<ReviewsSchemas>

    /**
     * Counter endpoints take the same filter maps as the searches and return option counts, not
     * results.
     */
    @GET("/search/counters/reviews")
    fun getReviewsOptionsCounts(
            @QueryMap data: Map<String, String>
    ): RxObservable<ReviewsOptionsCounts>

    /**
     * Advert counterpart of the review counters above, taking the same kind of filter map.
     */
    @GET("/search/counters/adverts")
    fun getAdvertsOptionsCounts(
            @QueryMap data: Map<String, String>
    ): RxObservable<AdvertsOptionsCounts>

    /**
     * Takes no parameters and returns the site-wide totals as Stats.
     */
    @GET("/stats")
    fun getTotalCountStats(): RxObservable<Stats>

    /**
     * Изменение настроек уведомлений по избранному.
     * Частота рассылки
     */
    @POST("/users/{user_id}/filters/notifications")
    fun updateNotificationSettings(
            @Header("Authorization") authToken: String,
            @Path("user_id") userId: String,
            @Body data: NotificationSavedPeriod
    ): RxObservable<Response<ResponseBody>>

    /**
     * Retrofit appends page and limit after the fixed status=active. Here limit is non-null, so it
     * is always sent.
     */
    @GET("/users/{user_id}/adverts?status=active")
    fun getUserAdvertsActive(
        @Header("Authorization") authToken: String,
        @Path("user_id") id: String,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int
    ): RxObservable<Adverts>
}
