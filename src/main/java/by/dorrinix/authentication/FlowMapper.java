/*
 * Wraps an upstream Flow so that each collection routes its values through a collector chosen by
 * mode. Mode 0 uses a CredentialsFlowCollector bound to an AccountSessionManager, and any other
 * mode uses a SocialUserLinkCollector bound to UserSocialCredentials. The argument must match the
 * mode, or collect throws ClassCastException. Nothing is wired until collect is called.
 */
package by.dorrinix.authentication;

import by.dorrinix.authentication.core.entity.UserSocialCredentials;
import by.dorrinix.authentication.core.interactor.SocialUserLinkCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowMapper implements Flow {

    /**
     * Only 0 is special; every other value, such as 1 or -5, takes the social-credentials branch.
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
        Object result = Unit.INSTANCE;
        switch (mode) {
            case 0:
                AccountSessionManager accountSessionManager = (AccountSessionManager) argument;
                // The downstream collector is wrapped, so values reach it only after passing
                // through CredentialsFlowCollector with this manager.
                result = upstream.collect(new CredentialsFlowCollector(collector, accountSessionManager), continuation);
                // The suspend marker is returned unchanged, and any other result collapses to
                // Unit.INSTANCE.
                result = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                return result;
            default:
                UserSocialCredentials userSocialCredentials = (UserSocialCredentials) argument;
                result = upstream.collect(new SocialUserLinkCollector(collector, userSocialCredentials), continuation);
                result = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                return result;
        }
    }
}
