package by.dorrinix.authentication;

import by.dorrinix.authentication.core.entity.UserSocialCredentials;
import by.dorrinix.authentication.core.interactor.SocialUserLinkCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import pk.q_2;

public final class FlowMapper implements Flow {

    /**
     * Mode 0 expects an AccountSessionManager argument for CredentialsFlowCollector. Any other
     * mode expects UserSocialCredentials for SocialUserLinkCollector.
     */
    public final int mode;
    public final Flow upstream;
    public final Object argument;

    public FlowMapper(Flow flow, Object obj, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.argument = obj;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = q_2.a;
        switch (mode) {
            case 0:
                AccountSessionManager accountSessionManager = (AccountSessionManager) argument;
                result = upstream.collect(new CredentialsFlowCollector(collector, accountSessionManager), continuation);
                // The suspend marker is returned unchanged, and any other result collapses to
                // q_2.a.
                result = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : q_2.a;
                return result;
            default:
                UserSocialCredentials userSocialCredentials = (UserSocialCredentials) argument;
                result = upstream.collect(new SocialUserLinkCollector(collector, userSocialCredentials), continuation);
                result = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : q_2.a;
                return result;
        }
    }
}
