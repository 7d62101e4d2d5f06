/*
 * Pushes the view model's current entity into its events flow.
 */
package by.dorrinix.authentication.feature.captcha

internal suspend inline fun CaptchaViewModel.emitCaptchaEntityCoroutine() {
    events.emit(entity)
}
