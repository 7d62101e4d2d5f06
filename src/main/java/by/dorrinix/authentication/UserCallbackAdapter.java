/*
 * Forwards AuthCallback events to two functions: each successful user goes to successHandler and
 * each error to errorHandler. All three mode branches in both methods make the same call, so mode
 * does not change behaviour.
 */
package by.dorrinix.authentication;

import by.dorrinix.authentication.core.entity.User;
import kotlin.jvm.functions.Function1;

public final class UserCallbackAdapter implements AuthCallback {

    public final int mode;
    public final Function1 successHandler;
    /**
     * Neither handler is checked here; a null handler throws NullPointerException when its event
     * arrives.
     */
    public final Function1 errorHandler;

    public UserCallbackAdapter(Function1 successHandler, Function1 errorHandler, int mode) {
        this.mode = mode;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onSuccess(User user) {
        switch (mode) {
            case 0:
                successHandler.invoke(user);
                break;
            case 1:
                successHandler.invoke(user);
                break;
            default:
                successHandler.invoke(user);
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (mode) {
            case 0:
                errorHandler.invoke(error);
                break;
            case 1:
                errorHandler.invoke(error);
                break;
            default:
                errorHandler.invoke(error);
                break;
        }
    }
}
