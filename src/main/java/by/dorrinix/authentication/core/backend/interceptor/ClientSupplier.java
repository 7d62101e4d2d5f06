/*
 * Shared Callable that gives a new Empty result on each call. It serves as the fallback when a
 * refresh stream ends without a value.
 */
package by.dorrinix.authentication.core.backend.interceptor;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class ClientSupplier implements Callable {

	public static final ClientSupplier instance = new ClientSupplier();

	@Override
	public final Object call() {
		return new Empty();
	}
}
