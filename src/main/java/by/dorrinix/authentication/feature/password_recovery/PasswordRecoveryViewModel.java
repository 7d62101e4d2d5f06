/*
 * Holds the token-validation interactor and a verification event flow, and starts a
 * password-recovery request for an email inside the view model's coroutine scope.
 */
package by.dorrinix.authentication.feature.password_recovery;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.TokenValidationInteractor;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;

public final class PasswordRecoveryViewModel extends ViewModel {
    public final TokenValidationInteractor interactor;
    public final kotlinx.coroutines.flow.MutableSharedFlow passwordVerificationEventFlow;

    public PasswordRecoveryViewModel(TokenValidationInteractor interactor) {
        this.interactor = interactor;
        // Zero replay and zero buffer: emits suspend until subscribers take them, and are lost
        // when none are subscribed.
        passwordVerificationEventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    /**
     * Returns at once while the request runs in a coroutine of viewModelScope, which is cancelled
     * when the view model is cleared. Each call starts its own coroutine, so repeated taps send
     * repeated requests.
     */
    public final void recover(String email) {
        BuildersKt.launch(util.ListUtils.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PasswordRecoveryRequestKt.PasswordRecoveryRequest(this, email, continuation));
    }
}
