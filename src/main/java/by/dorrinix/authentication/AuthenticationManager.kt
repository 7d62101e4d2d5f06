package by.dorrinix.authentication

import android.app.Activity
import by.dorrinix.authentication.core.entity.User
import io.reactivex.rxjava3.core.Single

/**
 * What screens outside the sign-in feature ask of the session: the signed-in user, a token for a
 * request, and a sign-in that calls back with the user.
 */
interface AuthenticationManager {
    fun currentUser(): User?

    fun accessToken(): Single<String>

    fun login(activity: Activity, onLogin: (User) -> Unit)
}
