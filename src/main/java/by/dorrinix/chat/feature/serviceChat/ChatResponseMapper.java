/*
 * Converts each stream item into a network result for ChatResponse, so values and errors both go
 * on downstream as data. The item, the label "it" and ChatResponse.class go to RxUtils.success or
 * RxUtils.failure, which build the result.
 */
package by.dorrinix.chat.feature.serviceChat;

import by.dorrinix.chat.core.entity.chat.ChatResponse;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Success;
import util.RxUtils;
import functional.UnaryFunction;

/** Even modes wrap a response into a success result, odd modes wrap an error into a failure result. */
public final class ChatResponseMapper implements UnaryFunction {

	public final int mode;

	public ChatResponseMapper(final int mode) {
		this.mode = mode;
	}

	/**
	 * Modes 0 and 2 behave alike, as do modes 1 and 3, and each is a separate shared instance.
	 */
	public static final ChatResponseMapper RESPONSE_MAPPER = new ChatResponseMapper(0);

	public static final ChatResponseMapper ERROR_MAPPER = new ChatResponseMapper(1);

	public static final ChatResponseMapper RESPONSE_MAPPER_ALT = new ChatResponseMapper(2);

	public static final ChatResponseMapper ERROR_MAPPER_ALT = new ChatResponseMapper(3);

	@Override
	public Object apply(Object arg0) {
		switch (mode) {
			case 0: {
				final Object it = arg0;
				Success result = RxUtils.success(it, "it", ChatResponse.class, it);
				return result;
			}
			case 1: {
				final Throwable it = (Throwable) arg0;
				Failure result = RxUtils.failure(it, "it", it, ChatResponse.class);
				return result;
			}
			case 2: {
				final Object it = arg0;
				Success result = RxUtils.success(it, "it", ChatResponse.class, it);
				return result;
			}
		}
		// Mode 3 and any unknown mode end up here, so they expect a Throwable and the cast fails
		// on any other item.
		final Throwable it = (Throwable) arg0;
		Failure result = RxUtils.failure(it, "it", it, ChatResponse.class);
		return result;
	}
}
