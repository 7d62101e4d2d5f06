package by.dorrinix.authentication.feature.social;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.SocialSignInInteractor;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Holds the social sign-in interactor and a shared flow of events; no other state.
 */
public final class SocialViewModel extends ViewModel {
    public final SocialSignInInteractor interactor;
    public final MutableSharedFlow eventFlow;

    public SocialViewModel(SocialSignInInteractor interactor) {
        this.interactor = interactor;
        this.eventFlow = kotlinx.coroutines.flow.k_2.a(0, 0, null, 7);
    }
}
