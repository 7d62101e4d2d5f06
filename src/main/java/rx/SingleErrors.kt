package rx

import by.dorrinix.core.network.ErrorMapper
import io.reactivex.rxjava3.core.Single

/**
 * Hands the request's error to the API's error mapper, as RxErrorTransformer.transformSingle does.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Single<T>.mapErrors(errorMapper: ErrorMapper): Single<T> =
    RxErrorTransformer.transformSingle(this, errorMapper) as Single<T>
