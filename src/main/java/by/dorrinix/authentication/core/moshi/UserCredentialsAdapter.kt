/*
 * Maps credentials to and from their JSON form for Moshi. On writing, the expiry Date is stored as
 * epoch milliseconds. On reading, the JSON expiresIn is taken as seconds from the current clock,
 * and missing tokens become empty strings.
 */
package by.dorrinix.authentication.core.moshi

import by.dorrinix.authentication.core.entity.UserCredentials
import by.dorrinix.authentication.core.entity.UserCredentialsJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class UserCredentialsAdapter {

    @ToJson
    fun toJson(userCredentials: UserCredentials): UserCredentialsJson {
        return UserCredentialsJson(
            accessToken = userCredentials.accessToken,
            refreshToken = userCredentials.refreshToken,
            expiresIn = userCredentials.expiresIn?.time
        )
    }

    @FromJson
    fun fromJson(userCredentialsJson: UserCredentialsJson): UserCredentials {
        return UserCredentials(
            accessToken = userCredentialsJson.accessToken.orEmpty(),
            refreshToken = userCredentialsJson.refreshToken.orEmpty(),
            expiresIn = Date().apply {
                // Seconds become milliseconds here: expiresIn 3600 gives now plus 3,600,000 ms,
                // and null leaves the current time.
                time += (userCredentialsJson.expiresIn ?: 0L) * 1000
            }
        )
    }
}
