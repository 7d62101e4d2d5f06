/*
 * Sends a solved captcha to the backend to be checked: the captcha id goes into the request path,
 * and the captcha type and token result go into the body.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.entity.CaptchaVerifyEntity
import kotlinx.coroutines.flow.FlowCollector

/** Flow body that verifies a captcha and emits the backend response. */
internal class VerifyCaptchaCoroutine(
    private val backend: AuthBackend,
    private val captchaId: String,
    private val type: String,
    private val tokenResult: String
    ) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>) {
    // tokenResult is stored as the entity's token field.
    val result = backend.getUserApi().verifyCaptcha(
        path = captchaId,
        captcha = CaptchaVerifyEntity(
            type = type,
            token = tokenResult
        ))
    collector.emit(result)
  }
}
