/*
 * Holds the login-flow interactor and the registration event flow for the registration screen.
 */
package by.dorrinix.authentication.feature.registration;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.LoginFlowInteractor;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class RegistrationViewModel extends ViewModel {
    public final LoginFlowInteractor interactor;
    public final kotlinx.coroutines.flow.MutableSharedFlow registrationEventFlow;

    public RegistrationViewModel(LoginFlowInteractor interactor) {
        this.interactor = interactor;
        // No replay and no buffer: an emit suspends until subscribers take the value, and a value
        // emitted with no subscribers is dropped.
        registrationEventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
