/*
 * Builds Retrofit service proxies from a service interface class, a base URL, an OkHttpClient, one
 * converter factory and one call adapter factory.
 */
package app.adverts.data

import by.dorrinix.ab.repository.api.UploadApi
import by.dorrinix.abtest.util.AppUtils
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

object RetrofitFactory {
    @JvmStatic
    fun createApi(
        uploadApi: Class<*>,
        url: String,
        okHttpClient: OkHttpClient,
        list: Converter.Factory,
        list2: CallAdapter.Factory
    ): Any {
        // A new Retrofit instance is built on every call and nothing is cached; the proxy is
        // returned as Any, so callers cast it to the interface they passed.
        return retrofit(
            if (uploadApi == UploadApi::class.java) AppUtils.USER_AGENT
            else AppUtils.USER_AGENT,
            url,
            okHttpClient,
            list,
            list2
        ).create(uploadApi)
    }

    private fun retrofit(
        listOf: String,
        url: String,
        okHttpClient: OkHttpClient,
        list: Converter.Factory,
        list2: CallAdapter.Factory
    ): Retrofit {
        // The OkHttpClient is set as the call factory, so every request of the proxy goes through
        // it.
        return Retrofit.Builder()
            .baseUrl(url)
            .callFactory(okHttpClient)
            .addConverterFactory(list)
            .addCallAdapterFactory(list2)
            .build()
    }
}
