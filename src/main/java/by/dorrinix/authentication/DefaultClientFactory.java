/*
 * Supplies a new EmptyServerException, as an Object, on each get call.
 */
package by.dorrinix.authentication;

import functional.ValueSupplier;
import app.errors.EmptyServerException;

public final class DefaultClientFactory implements ValueSupplier {

    @Override
    public final Object get() {
        return new EmptyServerException();
    }
}
