package by.dorrinix.authentication.feature.social_register

import by.dorrinix.authentication.core.entity.SocialRegisterResult
import social.AuthSource
import by.dorrinix.core.network.Result

internal class SocialEventCollector(
    private val viewModel: SocialRegisterViewModel,
    private val socialType: AuthSource,
    private val email: String
) : suspend (SocialRegisterResult) -> Unit {

    override suspend fun invoke(result: SocialRegisterResult) {
        // Every listener receives the payload before the Success is emitted to eventFlow.
        viewModel.listeners.forEach {
            it.onEvent(result.payload)
        }

        viewModel.eventFlow.emit(Result.Success(SocialRegisterResult::class.java, result))
    }

}
