/*
 * Error callback for the reset flow that ignores the throwable and closes the screen.
 */
package by.dorrinix.advert.activity

class RegistrationResetErrorHandler(
        private val activity: RegistrationRouterActivity
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = with(activity) {
        finish()
    }
}
