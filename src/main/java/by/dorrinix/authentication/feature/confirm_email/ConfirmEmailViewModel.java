/*
 * Holds the user-auth interactor and two event flows for the confirm-email screen: one for resend
 * events and one for sign-up results.
 */
package by.dorrinix.authentication.feature.confirm_email;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.UserAuthInteractor;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ConfirmEmailViewModel extends ViewModel {
    public final UserAuthInteractor interactor;
    public final kotlinx.coroutines.flow.MutableSharedFlow resendEventFlow;
    public final kotlinx.coroutines.flow.MutableSharedFlow signUpResultFlow;

    public ConfirmEmailViewModel(UserAuthInteractor interactor) {
        this.interactor = interactor;
        // With zero replay, zero extra buffer and SUSPEND, an emit waits until every current
        // subscriber takes the value. A value emitted while no one subscribes is dropped.
        resendEventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        signUpResultFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
