/*
 * Converts each loaded value or error into a Result, with kind picking both the direction and the
 * type. apply sends kinds 0, 2 and 4 to toNetworkResult and every other kind to toNetworkError.
 * Each pair of constants shares one type: 0 and 1 use ReviewsWithStats, 2 and 3 use Image, and 4
 * and 5 use MessageResponse.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.core.network.Result;
import functional.UnaryFunction;
import by.dorrinix.chat.core.entity.image.Image;
import common.ReviewsWithStats;
import util.RxUtils;

/**
 * Wraps loaded values and errors into network results.
 */
public final class ResponseMapper implements UnaryFunction {
	public static final ResponseMapper chatDataMapper = new ResponseMapper(0);
	public static final ResponseMapper chatErrorMapper = new ResponseMapper(1);
	public static final ResponseMapper eventDataMapper = new ResponseMapper(2);
	public static final ResponseMapper eventErrorMapper = new ResponseMapper(3);
	public static final ResponseMapper messageDataMapper = new ResponseMapper(4);
	public static final ResponseMapper messageErrorMapper = new ResponseMapper(5);
	public final int kind;

	public ResponseMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object apply(Object obj) {
		switch (this.kind) {
			case 0:
				return toNetworkResult(obj);
			case 1:
				return toNetworkError((Throwable) obj);
			case 2:
				return toNetworkResult(obj);
			case 3:
				return toNetworkError((Throwable) obj);
			case 4:
				return toNetworkResult(obj);
			default:
				return toNetworkError((Throwable) obj);
		}
	}

	/**
	 * Only kinds 1 and 3 pick their own type; any other kind, even a data kind, falls back to
	 * MessageResponse.
	 */
	public final Result toNetworkError(Throwable error) {
		switch (this.kind) {
			case 1:
				return RxUtils.failure(error, "it", error,
						ReviewsWithStats.class);
			case 3:
				return RxUtils.failure(error, "it", error, Image.class);
			default:
				return RxUtils.failure(error, "it", error,
						MessageResponse.class);
		}
	}

	/**
	 * Kinds 0 and 2 pick their own type; every other kind uses MessageResponse.
	 */
	public final Result toNetworkResult(Object value) {
		switch (this.kind) {
			case 0:
				return RxUtils.success(value, "it",
						ReviewsWithStats.class, value);
			case 2:
				return RxUtils.success(value, "it", Image.class, value);
			default:
				return RxUtils.success(value, "it",
						MessageResponse.class, value);
		}
	}
}
