/*
 * Subclass of CaptchaActivity whose only addition is a zero NO_FLAGS constant.
 */
package by.dorrinix.authentication.feature.captcha

class GoogleCaptchaActivity : CaptchaActivity() {

    companion object {
        const val NO_FLAGS = 0x0
    }
}
