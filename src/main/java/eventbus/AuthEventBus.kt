package eventbus

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The sign-in layer's event stream: the captcha screen posts an AuthRetryException when it fails,
 * and the login screen's view model turns it into a failed login.
 */
object AuthEventBus {
    val events = MutableSharedFlow<Any>()
}
