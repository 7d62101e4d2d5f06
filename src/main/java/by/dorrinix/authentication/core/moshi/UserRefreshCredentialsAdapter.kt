/*
 * Maps refresh credentials to and from JSON for Moshi. The expiry Date is written as epoch
 * milliseconds, and on reading a missing access token becomes an empty string.
 */
package by.dorrinix.authentication.core.moshi

import by.dorrinix.authentication.core.entity.UserRefreshCredentials
import by.dorrinix.authentication.core.entity.UserRefreshCredentialsJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class UserRefreshCredentialsAdapter {

    @ToJson
    fun toJson(userRefreshCredentials: UserRefreshCredentials): UserRefreshCredentialsJson {
        return UserRefreshCredentialsJson(
            expiresIn = userRefreshCredentials.expiresIn.time,
            accessToken = userRefreshCredentials.accessToken
        )
    }

    @FromJson
    fun fromJson(userRefreshCredentialsJson: UserRefreshCredentialsJson): UserRefreshCredentials {
        return UserRefreshCredentials(
            expiresIn = Date().apply {
                // Read as seconds from now: expiresIn 60 yields now plus 60,000 ms, and null
                // yields the current moment.
                time += (userRefreshCredentialsJson.expiresIn ?: 0L) * 1000
            },
            accessToken = userRefreshCredentialsJson.accessToken.orEmpty()
        )
    }
}
