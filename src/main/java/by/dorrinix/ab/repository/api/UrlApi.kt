package by.dorrinix.ab.repository.api

import net.AnimatorFinder
import net.Post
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
    @Post("/links/parse")
    fun info(@AnimatorFinder request: UrlInfoRequest): ResponseSingle<Response<UrlInfo>>
}
