/*
 * Holds the password change interactor and the analytics list for the auth screen, and from its
 * constructor starts AuthFlowLauncher in the scope ListUtils.viewModelScope returns for it.
 */
package by.dorrinix.authentication.feature.authentication;

import app.auth.AuthAnalytics;
import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.PasswordChangeInteractor;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.SharedFlowKt;

import util.ListUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;

public final class AuthViewModel extends ViewModel {

    public final PasswordChangeInteractor interactor;

    public final List<AuthAnalytics> baseAnalytics;
    public final kotlinx.coroutines.flow.MutableSharedFlow events;

    public AuthViewModel(PasswordChangeInteractor interactor, List baseAnalytics) {
        Intrinsics.checkNotNullParameter(baseAnalytics, "baseAnalytics");
        this.interactor = interactor;
        this.baseAnalytics = baseAnalytics;

        // No replay and no buffer: emit suspends until every collector has taken the event, and an
        // event sent while nothing collects is dropped.
        events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

        // Runs last, so events and the other fields are set before the coroutine is given this.
        BuildersKt.launch(ListUtils.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthFlowLauncher(this));
    }
}
