package by.dorrinix.authentication;

import by.dorrinix.authentication.core.entity.User;

/**
 * Callback used for events on authentication result.
 */
public interface AuthCallback {

    /**
     * Receives the authenticated user when authentication succeeds.
     */
    void onSuccess(User user);

    /**
     * Receives the failure that ended authentication.
     */
    void onError(Throwable error);
}
