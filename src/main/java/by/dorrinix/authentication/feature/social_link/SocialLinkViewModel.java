/*
 * View model for the social-link screen, holding a sign-up interactor, a list of analytics
 * handlers and an event flow; SocialLinkClickListener launches its linking coroutine in this
 * model's scope.
 */
package by.dorrinix.authentication.feature.social_link;

import app.auth.AuthAnalytics;
import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.SignUpInteractor;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class SocialLinkViewModel extends ViewModel {
    public final SignUpInteractor interactor;
    /**
     * With no replay and no buffer, an event reaches only collectors subscribed when it is
     * emitted, and emit suspends until they take it.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final List<AuthAnalytics> baseAnalytics;

    public SocialLinkViewModel(SignUpInteractor signUpInteractor, List baseAnalytics) {
        super();
        this.interactor = signUpInteractor;
        this.baseAnalytics = baseAnalytics;
    }
}
