package by.dorrinix.ab.repository.api

import retrofit2.http.Body
import retrofit2.http.POST
import by.dorrinix.ab.repository.model.router.UrlInfo
import by.dorrinix.ab.repository.model.router.UrlInfoRequest
import io.reactivex.rxjava3.core.Single as ResponseSingle
import retrofit2.Response
import by.dorrinix.ab.router.ResponseMapper
import io.reactivex.rxjava3.core.Observable

/**
 * Link parsing.
 */
interface UrlApi {

    /**
     * Wrapped in Response so the caller can see the status alongside UrlInfo.
     */
    @POST("/links/parse")
    fun info(@Body request: UrlInfoRequest): ResponseSingle<Response<UrlInfo>>

    /**
     * What the site says a link shows; an answer other than 2xx, or one without a body, is an
     * error (the router's response mapper unwraps it).
     */
    @Suppress("UNCHECKED_CAST")
    fun parseAdvertLink(url: String): Observable<UrlInfo> =
        info(UrlInfoRequest(url)).toObservable()
            .flatMap { response -> ResponseMapper.responseMapper.apply(response) as Observable<UrlInfo> }
}
