package by.dorrinix.authentication.feature.confirm_email

import by.dorrinix.core.network.Success
import app.pairs.UserEntity

/**
 * Reports a loaded user on signUpResultFlow as Success, tagged with UserEntity class.
 */
class ConfirmEmailSuccessHandler(
    private val viewModel: ConfirmEmailViewModel
) : suspend (UserEntity) -> Unit {
    override suspend operator fun invoke(user: UserEntity) {
        viewModel.signUpResultFlow.emit(Success(UserEntity::class.java, user))
    }
}
