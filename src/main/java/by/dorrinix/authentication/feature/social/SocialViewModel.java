/*
 * Holds the social sign-in interactor and an event flow with no replay and no buffer. Each emit
 * suspends until a collector takes the event, and nothing is kept for collectors that subscribe
 * later.
 */
package by.dorrinix.authentication.feature.social;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.SocialSignInInteractor;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class SocialViewModel extends ViewModel {
    public final SocialSignInInteractor interactor;
    public final MutableSharedFlow eventFlow;

    public SocialViewModel(SocialSignInInteractor interactor) {
        this.interactor = interactor;
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
