/*
 * Wraps a registered user in a Success event, and AuthStateObserver reacts by setting RESULT_OK
 * and closing the screen.
 */
package by.dorrinix.authentication.feature.registration

import by.dorrinix.core.network.Success
import app.pairs.RegistrationUserEntity

internal suspend fun RegistrationSuccessCollector(
    viewModel: RegistrationViewModel,
    user: RegistrationUserEntity
) {

    viewModel.registrationEventFlow.emit(
        Success(
            RegistrationUserEntity::class.java,
            user
        )
    )

}
