/*
 * Wraps refresh results for an Rx chain as results typed to UserRefreshCredentials. valueMapper
 * (kind 0) turns an emitted value into a success result, and errorMapper (kind 1) turns a
 * throwable into a failure result. Together they let a blocking reader get a Result instead of an
 * error.
 */
package by.dorrinix.authentication.core.backend.interceptor;

import by.dorrinix.authentication.core.entity.UserRefreshCredentials;

import functional.UnaryFunction;

import util.RxUtils;

public final class RefreshCredentialsMapper implements UnaryFunction {

	public static final RefreshCredentialsMapper valueMapper = new RefreshCredentialsMapper(0);

	public static final RefreshCredentialsMapper errorMapper = new RefreshCredentialsMapper(1);

	public final int kind;

	public RefreshCredentialsMapper(int id) {
		super();
		this.kind = id;
	}

	@Override
	public final Object apply(Object it) {
		switch (kind) {
			case 0:
				return RxUtils.success(it, "it", UserRefreshCredentials.class, it);
			default:
				Throwable t = (Throwable) it;
				return RxUtils.failure(t, "it", t, UserRefreshCredentials.class);
		}
	}
}
