/*
 * On the first view attach, routes a link Uri to the registration flow or the password reset, or
 * finishes the activity when no Uri was set.
 */
package by.dorrinix.ab.presenter

import android.net.Uri
import by.dorrinix.ab.contract.RegistrationView
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.storage.CommentCounterStore
import moxy.InjectViewState

@InjectViewState
class RegistrationRouterActivityPresenter(val storage: CommentCounterStore) : BaseMvpPresenter<RegistrationView>() {

    /**
     * Set this before the first view attach. When it is null, routeUri finishes the activity
     * instead of routing.
     */
    var uri: Uri? = null

    fun routeUri() {
        val pathSegments = uri?.pathSegments

        if (pathSegments == null) {
            viewState.finishActivity()
            return
        }

        // Routing needs at least four segments, the first being "ab", and segments three and four
        // are passed on. Example: /ab/reset-password/x/y calls resetPassword("x", "y"). Any other
        // shape makes no view call.
        if (pathSegments.size >= 4 && pathSegments[0] == "ab") {
            when (pathSegments[1]) {
                "registration" -> viewState.continueRegistration(pathSegments[2], pathSegments[3])
                "reset-password" -> viewState.resetPassword(pathSegments[2], pathSegments[3])
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        routeUri()
    }
}
