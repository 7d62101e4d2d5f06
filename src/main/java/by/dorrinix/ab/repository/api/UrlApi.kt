package by.dorrinix.ab.repository.api

import retrofit2.http.Body
import retrofit2.http.POST
import by.dorrinix.ab.repository.model.router.UrlInfo
import by.dorrinix.ab.repository.model.router.UrlInfoRequest
import io.reactivex.rxjava3.core.Single as ResponseSingle
import retrofit2.Response

/**
 * Link parsing.
 */
internal interface UrlApi {

    /**
     * Wrapped in Response so the caller can see the status alongside UrlInfo.
     */
    @POST("/links/parse")
    fun info(@Body request: UrlInfoRequest): ResponseSingle<Response<UrlInfo>>
}
