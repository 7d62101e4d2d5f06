/*
 * Retrofit endpoints that subscribe and unsubscribe a push notification token. Each call sends the
 * access token as the Authorization header.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.DeleteTokenBody
import by.dorrinix.authentication.core.backend.body.PushTokenBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PusherApi {

    /**
     * The result is a parsed body, so a non-2xx status throws HttpException.
     */
    @POST("/mobile/subscribe")
    suspend fun pushNotificationToken(
        @Header("Authorization") accessToken: String,
        @Body pushTokenBody: PushTokenBody
    ): PushTokenBody

    /**
     * The result is the raw Response, so a non-2xx status does not throw and the caller must check
     * the status.
     */
    @POST("/mobile/unsubscribe")
    suspend fun deleteNotificationToken(
        @Header("Authorization") accessToken: String,
        @Body deleteTokenBody: DeleteTokenBody
    ): Response<ResponseBody>
}
