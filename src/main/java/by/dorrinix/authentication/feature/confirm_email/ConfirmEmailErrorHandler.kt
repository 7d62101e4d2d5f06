package by.dorrinix.authentication.feature.confirm_email

import by.dorrinix.core.network.Failure
import app.pairs.UserEntity

/**
 * Reports any throwable on signUpResultFlow as Failure, tagged with UserEntity class.
 */
class ConfirmEmailErrorHandler(private val viewModel: ConfirmEmailViewModel) : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(e: Throwable) {
        viewModel.signUpResultFlow.emit(Failure(e, UserEntity::class.java))
    }
}
