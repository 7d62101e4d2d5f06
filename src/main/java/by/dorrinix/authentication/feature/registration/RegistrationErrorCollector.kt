package by.dorrinix.authentication.feature.registration

import by.dorrinix.core.network.Failure
import app.pairs.RegistrationUserEntity

internal suspend fun RegistrationErrorCollector(

    viewModel: RegistrationViewModel,
    error: Throwable

) {

    // Typed as RegistrationUserEntity like the Success event. The observer ends loading and shows it.
    viewModel.registrationEventFlow.emit(

        Failure(
            error,
            RegistrationUserEntity::class.java
        )

    )

}
