/*
 * Holds the state of the two-factor screen: mutable login data and identifiers, an input-enabled
 * flag that starts true and a loading flag that starts false, both exposed as state flows, and a
 * shared flow of one-off events. The external login interactor sits alongside them.
 */
package by.dorrinix.authentication.feature.two_factor_auth;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.ExternalLoginInteractor;

import ext.Extensions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.rules.HttpMethod;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TwoFactorAuthViewModel extends ViewModel {

    public String authToken;

    public HttpMethod loginData;

    public String sessionId;

    public final ExternalLoginInteractor authInteractor;

    public final MutableStateFlow inputEnabled;

    public final MutableStateFlow loading;

    /**
     * No replay and no buffer: an event emitted while nobody collects is not kept, so a collector
     * that starts later never sees it.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow events;

    public TwoFactorAuthViewModel(ExternalLoginInteractor externalLoginInteractor) {
        this.authInteractor = externalLoginInteractor;
        this.inputEnabled = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    /**
     * Launches on viewModelScope and returns at once; the flag change happens inside SetFlagState,
     * possibly after this call has returned.
     */
    public final void setSending(boolean sending) {
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetFlagStateKt.SetFlagState(this, sending, continuation));
    }
}
