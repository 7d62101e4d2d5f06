/*
 * Maps social sign-in credentials to and from JSON for Moshi. On writing, the tokens, session id
 * and both user objects pass straight through, and the expiry Date is written as epoch
 * milliseconds. On reading, missing strings become empty and the user objects are kept as given.
 */
package by.dorrinix.authentication.core.moshi

import by.dorrinix.authentication.core.entity.UserSocialCredentials
import by.dorrinix.authentication.core.entity.UserSocialCredentialsJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class UserSocialCredentialsAdapter {

    @ToJson
    fun toJson(userSocialCredentials: UserSocialCredentials): UserSocialCredentialsJson {
        return UserSocialCredentialsJson(
            accessToken = userSocialCredentials.accessToken,
            refreshToken = userSocialCredentials.refreshToken,
            expiresIn = userSocialCredentials.expiresIn.time,
            sessionId = userSocialCredentials.sessionId,
            socialUser = userSocialCredentials.socialUser,
            onlinerUser = userSocialCredentials.onlinerUser
        )
    }

    @FromJson
    fun fromJson(userSocialCredentialsJson: UserSocialCredentialsJson): UserSocialCredentials {
        return UserSocialCredentials(
            accessToken = userSocialCredentialsJson.accessToken.orEmpty(),
            refreshToken = userSocialCredentialsJson.refreshToken.orEmpty(),
            expiresIn = Date().apply { time += (userSocialCredentialsJson.expiresIn ?: 0L) * 1000 },
            sessionId = userSocialCredentialsJson.sessionId.orEmpty(),
            socialUser = userSocialCredentialsJson.socialUser,
            onlinerUser = userSocialCredentialsJson.onlinerUser
        )
    }
}
