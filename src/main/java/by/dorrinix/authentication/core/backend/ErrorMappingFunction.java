/*
 * Rx error handler that runs each throwable through the ErrorMapper and emits the mapped error
 * again. Kind 0 gives an Observable error; any other kind gives a Single error.
 */
package by.dorrinix.authentication.core.backend;

import by.dorrinix.core.network.ErrorMapper;

import functional.UnaryFunction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public final class ErrorMappingFunction implements UnaryFunction {

	public final int kind;

	public final ErrorMapper mapper;

	public ErrorMappingFunction(ApiErrorMapper errorTransformer, int kind) {
		this.kind = kind;
		mapper = errorTransformer;
	}

	@Override
	public final Object apply(Object rawT) {
		Throwable t = (Throwable) rawT;
		switch (kind) {
			case 0:
				return Observable.error(mapper.mapError(t));
			default:
				return Single.error(mapper.mapError(t));
		}
	}
}
