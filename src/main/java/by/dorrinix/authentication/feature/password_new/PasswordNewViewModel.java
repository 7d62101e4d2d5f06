/*
 * Holds the registration interactor and one event flow for the new-password screen.
 */
package by.dorrinix.authentication.feature.password_new;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.RegistrationInteractor;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class PasswordNewViewModel extends ViewModel {
    public final RegistrationInteractor interactor;
    public final kotlinx.coroutines.flow.MutableSharedFlow passwordEventFlow;

    public PasswordNewViewModel(RegistrationInteractor interactor) {
        this.interactor = interactor;
        // With no replay and no buffer, an emit suspends until collectors receive the value; with
        // no collectors the value is dropped.
        passwordEventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
