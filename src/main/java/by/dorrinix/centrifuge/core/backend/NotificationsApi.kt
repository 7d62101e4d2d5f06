/*
 * Retrofit interface for the broadcasting endpoints; both calls are suspending POSTs that take the
 * complete Authorization header value, which the shown callers build as "Bearer " followed by the
 * token.
 */
package by.dorrinix.centrifuge.core.backend

import by.dorrinix.centrifuge.core.entity.notifications.AuthChannels
import by.dorrinix.centrifuge.core.entity.notifications.ChanelStatus
import by.dorrinix.centrifuge.core.entity.notifications.TokenResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationsApi {

    @POST("/broadcasting/auth")
    suspend fun auth(
        @Header("Authorization") accessToken: String,
        @Body authChannels: AuthChannels,
    ): Map<String, ChanelStatus>

    @POST("/broadcasting/token")
    suspend fun token(
        @Header("Authorization") accessToken: String,
    ): TokenResponse
}
