package by.dorrinix.authentication.feature.social_register

import by.dorrinix.core.network.Failure

class SocialRegisterErrorHandler(private val viewModel: SocialRegisterViewModel) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        // Every failure, whatever its type, is emitted as a Failure tagged with Any.
        viewModel.eventFlow.emit(Failure(e, Any::class.java))
    }
}
