/*
 * Wraps one AuthBackend in a final public field so holders of this object share that single
 * backend reference.
 */
package by.dorrinix.authentication.core.interactor;

import by.dorrinix.authentication.core.backend.AuthBackend;

public final class AuthRepositoryHolder {

    public final AuthBackend repository;

    public AuthRepositoryHolder(AuthBackend repository) {
        this.repository = repository;
    }

}
