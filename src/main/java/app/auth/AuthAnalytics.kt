package app.auth

/**
 * An analytics sink of the sign-in layer (OnlinerAuthenticationConfig.analytics, handed to the
 * sign-in view models as baseAnalytics): told who signed in.
 */
interface AuthAnalytics {
    fun onLogin(userId: String, userName: String?)
}
