/*
 * Turns a code-verification error into a Failure tagged with the boxed Boolean class, so it
 * reaches timerEvents like a successful result.
 */
package by.dorrinix.authentication.feature.sms_validation

import by.dorrinix.core.network.Failure

internal class EnabledFlagErrorHandler(private val viewModel: SmsValidationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        viewModel.timerEvents.emit(Failure(e, Boolean::class.javaObjectType))
    }
}
