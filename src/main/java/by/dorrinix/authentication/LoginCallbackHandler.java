/*
 * Adapts AuthCallback to one of two targets chosen by mode. With mode 0, a successful user is
 * passed to a function and errors are dropped. Otherwise, success tells a ServiceChatActivity's
 * presenter that the user is authorized, and an error is logged and then closes that activity.
 */
package by.dorrinix.authentication;

import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.chat.feature.serviceChat.ServiceChatActivity;
import logging.Logs;
import kotlin.jvm.functions.Function1;

public final class LoginCallbackHandler implements AuthCallback {

    /**
     * Mode 0 needs a Function1 target and any other mode a ServiceChatActivity. Any other
     * type fails with ClassCastException.
     */
    public final int mode;
    /**
     * The type is not checked at construction, so a mismatch only fails at the first callback.
     */
    public final Object target;

    public LoginCallbackHandler(Object handler, int mode) {
        this.mode = mode;
        this.target = handler;
    }

    @Override
    public final void onSuccess(User user) {
        switch (mode) {
            case 0:
                ((Function1) target).invoke(user);
                break;
            default:
                ((ServiceChatActivity) target).requirePresenter().onUserAuthorized();
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (mode) {
            case 0:
                // In mode 0 the function target is never told of a failure.
                break;
            default:
                Logs.instance.error(error);
                ((ServiceChatActivity) target).finish();
                break;
        }
    }
}
