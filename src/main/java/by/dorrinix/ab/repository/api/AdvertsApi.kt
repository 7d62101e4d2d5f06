package by.dorrinix.ab.repository.api

import advert.AdvertDetails
import advert.AdvertsOptions
import net.AdvertSellerFieldNineSupplier
import net.AnimatorFinder
import net.Delete
import net.Header
import net.MapSchemaListener
import net.NameTextChangeListener
import net.Path
import net.Post
import net.Put
import net.Query
import net.ChatListener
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
 * Endpoints for adverts, search, dictionaries, reviews and user filters. Where a call takes
 * authToken, it is sent as the Authorization header value. Calls without that parameter send no
 * such header.
 */
interface AdvertsApi {

    /**
     * Same path as the overload below; this one also sends the Authorization header.
     */
    @AdvertSellerFieldNineSupplier("/adverts/{id}")
    fun getAdvertDetails(
        @Header("Authorization") authToken: String,
        @Path("id") id: String
    ): RxObservable<AdvertDetails>

    /**
     * Overload with no Authorization header, for callers that have no token.
     */
    @AdvertSellerFieldNineSupplier("/adverts/{id}")
    fun getAdvertDetails(
        @Path("id") id: String
    ): RxObservable<AdvertDetails>

    /**
     * Search without a token. Here itemsPerPage is a non-null Int, while the token overload below
     * accepts null.
     */
    @AdvertSellerFieldNineSupplier("/search/adverts")
    fun getAdverts(
        @NameTextChangeListener data: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int
    ): RxObservable<Adverts>

    /**
     * Authorized search. The filter map goes in data; page and limit are separate "page" and
     * "limit" query parameters.
     */
    @AdvertSellerFieldNineSupplier("/search/adverts")
    fun getAdverts(
        @Header("Authorization") authToken: String,
        @NameTextChangeListener data: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int?
    ): RxObservable<Adverts>

    /**
     * The user id is a String here, while getUserReviews takes a Long?.
     */
    @AdvertSellerFieldNineSupplier("/users/{user_id}/adverts")
    fun getUserAdverts(
        @Header("Authorization") authToken: String,
        @Path("user_id") id: String,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int?
    ): RxObservable<Adverts>

    /**
     * Looks up a single country by its id.
     */
    @AdvertSellerFieldNineSupplier("/countries/{country_id}")
    fun getCountryDetails(
        @Path("country_id") countryId: String
    ): RxObservable<Location>

    /**
     * A region is addressed under its country, so both ids are needed.
     */
    @AdvertSellerFieldNineSupplier("/countries/{country_id}/regions/{region_id}")
    fun getRegionDetails(
        @Path("country_id") countryId: String,
        @Path("region_id") regionId: String
    ): RxObservable<Location>

    /**
     * Phones arrive as a plain list of strings, with no wrapper model.
     */
    @AdvertSellerFieldNineSupplier("/adverts/{advert_id}/phones")
    fun getPhones(
        @Path("advert_id") advertId: String
    ): RxObservable<List<String>>

    /**
     * Model details are addressed by both the manufacturer id and the model id.
     */
    @AdvertSellerFieldNineSupplier("/manufacturers/{manufacturer_id}/models/{model_id}")
    fun getModelGenerations(
        @Path("manufacturer_id") manufacturerId: String,
        @Path("model_id") modelId: String
    ): RxObservable<ModelDetails>

    /**
     * Fetches one manufacturer by its id, typed as Manufacturer.
     */
    @AdvertSellerFieldNineSupplier("/manufacturers/{manufacturer_id}")
    fun getManufacturerModels(
        @Path("manufacturer_id") manufacturerId: String
    ): RxObservable<Manufacturer>

    /**
     * The annotation has no path; the whole target comes from url. The raw Response is returned so
     * the caller reads the status and body itself.
     */
    @AdvertSellerFieldNineSupplier
    fun getSchemaFromUrl(@ChatListener url: String): RxObservable<Response<ResponseBody>>

    /**
     * Same url-driven form as getSchemaFromUrl, but the body is parsed as ModelDetails.
     */
    @AdvertSellerFieldNineSupplier
    fun getGenerationSchemaFromUrl(@ChatListener url: String): RxObservable<ModelDetails>

    /**
     * Url-driven variant that returns a list. The no-argument getDictionaries below returns a map
     * keyed by field instead.
     */
    @AdvertSellerFieldNineSupplier
    fun getDictionaries(@ChatListener url: String): RxObservable<List<Dictionary>>

    /**
     * Equipment schema, typed as Equipments like getFilterEquipment.
     */
    @AdvertSellerFieldNineSupplier("/schemas/equipment")
    fun getEquipment(): RxObservable<Equipments>

    /**
     * Search schema, parsed into the same Equipments model as getEquipment.
     */
    @AdvertSellerFieldNineSupplier("/schemas/search")
    fun getFilterEquipment(): RxObservable<Equipments>

    /* Добавление в избранное */
    @Post("/bookmarks")
    fun createAdvertBookmark(
        @Header("Authorization") authToken: String,
        @AnimatorFinder data: AdvertBookmark
    ): RxObservable<Response<ResponseBody>>

    /* Удаление избранного */
    @Delete("/bookmarks/{advert_id}")
    fun removeAdvertBookmark(
        @Header("Authorization") authToken: String,
        @Path("advert_id") id: String
    ): RxObservable<Response<ResponseBody>>

    /* Поиск избранного */
    @AdvertSellerFieldNineSupplier("/bookmarks")
    fun getBookmarkAdverts(
        @Header("Authorization") authToken: String,
        @NameTextChangeListener data: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int?
    ): RxObservable<Adverts>

    /* Обновление объявления */
    @Put("/adverts/{advert_id}/up")
    fun upAdvert(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<Advert>

    /**
     * Same endpoint as upAdvert; only the parsed result differs (AdvertDetails instead of Advert).
     */
    @Put("/adverts/{advert_id}/up")
    fun upAdvertDetails(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<AdvertDetails>

    /* Закрытие объявления */
    @Put("/adverts/{advert_id}/close")
    fun closeAdvertDetails(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<AdvertDetails>

    /**
     * Same endpoint as closeAdvertDetails, parsed as Advert instead of AdvertDetails.
     */
    @Put("/adverts/{advert_id}/close")
    fun closeAdvertNew(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<Advert>

    /* Открытие объявления */
    @Put("/adverts/{advert_id}/open")
    fun openAdvertDetails(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<AdvertDetails>

    /**
     * Same endpoint as openAdvertDetails, parsed as Advert.
     */
    @Put("/adverts/{advert_id}/open")
    fun openAdvert(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?
    ): RxObservable<Advert>

    /* Отправка лизинговой заявки */
    @Put("/adverts/{advert_id}/leasing-bid")
    fun sendLeasingBid(
        @Header("Authorization") authToken: String?,
        @Path("advert_id") id: String?,
        @AnimatorFinder data: LeasingBidModel
    ): ResponseSingle<Response<ResponseBody>>

    /**
     * Sends no Authorization header.
     */
    @AdvertSellerFieldNineSupplier("/adverts/{advert_id}/vin")
    fun getVin(@Path("advert_id") advertId: String): RxObservable<AdvertVin>

    /* Получение фильтров пользователя */
    @AdvertSellerFieldNineSupplier("/users/{user_id}/filters")
    fun userFilters(@Header("Authorization") authToken: String?, @Path("user_id") userId: String): RxObservable<UserFilters>

    /* Добавить фильтр */
    @Post("/users/{user_id}/filters")
    fun addUserFilter(
        @Header("Authorization") authToken: String?,
        @Path("user_id") userId: String,
        @AnimatorFinder filters: AdvertsOptions): RxObservable<UserFilter>

    /* Удалить фильтр */
    @Delete("/users/{user_id}/filters/{filter_id}")
    fun deleteUserFilter(
        @Header("Authorization") authToken: String,
        @Path("user_id") userId: String,
        @Path("filter_id") filterId: Long): RxObservable<Response<ResponseBody>>

    /* Получить словарь для поля типа */
    @AdvertSellerFieldNineSupplier("/dictionaries/model")
    fun getDictionariesModel(@Query("manufacturer") manufacturerId: String): RxObservable<List<Dictionary>>

    /* Получить словари по всем полям */
    @AdvertSellerFieldNineSupplier("/dictionaries")
    fun getDictionaries(): RxObservable<Map<String, List<Dictionary>>>

    /**
     * Edits an existing advert with the same AdvertFormNew body that createAdvert sends. The raw
     * response is returned for the caller to check.
     */
    @MapSchemaListener("/adverts/{advert_id}")
    fun modifyAdvert(
            @Header("Authorization") authToken: String,
            @Path("advert_id") id: String,
            @AnimatorFinder data: AdvertFormNew): RxObservable<Response<ResponseBody>>

    /**
     * Creates an advert; the result is the raw response, not a parsed Advert.
     */
    @Post("/adverts")
    fun createAdvert(
            @Header("Authorization") authToken: String,
            @AnimatorFinder data: AdvertFormNew): RxObservable<Response<ResponseBody>>

    /**
     * Fully qualified because the imported ReviewMarks is the car_review.stats type, which
     * markReview returns.
     */
    @AdvertSellerFieldNineSupplier("/schemas/review-marks")
    fun reviewMarks(): ResponseSingle<by.dorrinix.ab.repository.model.review.response.ReviewMarks>

    /**
     * Review search, paged like getAdverts: the filter map plus page and a nullable limit.
     */
    @AdvertSellerFieldNineSupplier("/search/reviews")
    fun searchReviews(
        @Header("Authorization") authToken: String,
        @NameTextChangeListener data: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int?
    ): RxObservable<CarReviews>

    /**
     * The user id is a Long? here, unlike the String id in getUserAdverts.
     */
    @AdvertSellerFieldNineSupplier("/users/{user_id}/reviews")
    fun getUserReviews(
            @Header("Authorization") authToken: String,
            @Path("user_id") userId: Long?,
            @Query("page") page: Int,
            @Query("limit") itemsPerPage: Int?
    ): RxObservable<CarReviews>

    /**
     * The path carries a fixed include=model-rating query, so every call sends it.
     */
    @AdvertSellerFieldNineSupplier("/reviews/{review_id}?include=model-rating")
    fun getReviewInfo(
            @Header("Authorization") authToken: String,
            @Path("review_id") id: Int?
    ): RxObservable<CarReview>

    /**
     * Returns a ResponseSingle, not an RxObservable like most advert calls.
     */
    @Post("/reviews")
    fun createCarReview(
        @Header("Authorization") authToken: String,
        @AnimatorFinder data: CarReviewRequest
    ): ResponseSingle<CarReview>

    /**
     * Sends the same CarReviewRequest body as createCarReview, against an existing review id.
     */
    @MapSchemaListener("/reviews/{review_id}")
    fun editCarReview(
        @Header("Authorization") authToken: String,
        @Path("review_id") id: Int?,
        @AnimatorFinder data: CarReviewRequest
    ): ResponseSingle<CarReview>

    /**
     * Reviews are closed with Post, while adverts are closed with Put.
     */
    @Post("/reviews/{review_id}/close")
    fun closeReview(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int?
    ): ResponseSingle<CarReview>

    /**
     * Reviews are opened with Post, while adverts are opened with Put.
     */
    @Post("/reviews/{review_id}/open")
    fun openReview(
            @Header("Authorization") authToken: String,
            @Path("review_id") reviewId: Int?
    ): ResponseSingle<CarReview>

    /**
     * The result is the car_review.stats ReviewMarks, not the review.response type returned by
     * reviewMarks.
     */
    @Post("/reviews/{review_id}/mark")
    fun markReview(
        @Header("Authorization") authToken: String,
        @Path("review_id") reviewId: Int?,
        @AnimatorFinder data: MarkRequest
    ): ResponseSingle<ReviewMarks>

    /**
     * Returns a plain list of reviews, with no paging wrapper.
     */
    @AdvertSellerFieldNineSupplier("/reviews/{review_id}/similar")
    fun getSimilarReviews(
            @Header("Authorization") authToken: String,
            @Path("review_id") id: Int?): RxObservable<List<CarReview>>

    /**
     * Review stats for the filter given in data.
     */
    @AdvertSellerFieldNineSupplier("/reviews-stats")
    fun getReviewStats(
            @NameTextChangeListener data: Map<String, String>
    ): RxObservable<ReviewsStats>

    /**
     * All four query values are non-null Strings, so each must be supplied. The names use bracket
     * keys, e.g. "car[model]".
     */
    @AdvertSellerFieldNineSupplier("/reviews-rating")
    fun getReviewsRating(
            @Query("car[manufacturer]") manufacturer: String,
            @Query("car[model]") model: String,
            @Query("car[generation]") generation: String,
            @Query("include") include: String
    ): RxObservable<ReviewsRatingStats>

    /**
     * Schema for the review search.
     */
    @AdvertSellerFieldNineSupplier("/schemas/reviews/search")
    fun getReviewsSchemas(): RxObservable<ReviewsSchemas>

    /**
     * Counters for review search, using the same kind of filter map as searchReviews.
     */
    @AdvertSellerFieldNineSupplier("/search/counters/reviews")
    fun getReviewsOptionsCounts(
            @NameTextChangeListener data: Map<String, String>
    ): RxObservable<ReviewsOptionsCounts>

    /**
     * Counters for advert search, using the same kind of filter map as getAdverts.
     */
    @AdvertSellerFieldNineSupplier("/search/counters/adverts")
    fun getAdvertsOptionsCounts(
            @NameTextChangeListener data: Map<String, String>
    ): RxObservable<AdvertsOptionsCounts>

    /**
     * Takes no parameters and no Authorization header.
     */
    @AdvertSellerFieldNineSupplier("/stats")
    fun getTotalCountStats(): RxObservable<Stats>

    /**
     * Изменение настроек уведомлений по избранному.
     * Частота рассылки
     */
    @Post("/users/{user_id}/filters/notifications")
    fun updateNotificationSettings(
            @Header("Authorization") authToken: String,
            @Path("user_id") userId: String,
            @AnimatorFinder data: NotificationSavedPeriod
    ): RxObservable<Response<ResponseBody>>

    /**
     * The path fixes status=active, so this call never lists other statuses. Here limit is a
     * non-null Int.
     */
    @AdvertSellerFieldNineSupplier("/users/{user_id}/adverts?status=active")
    fun getUserAdvertsActive(
        @Header("Authorization") authToken: String,
        @Path("user_id") id: String,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int
    ): RxObservable<Adverts>
}
