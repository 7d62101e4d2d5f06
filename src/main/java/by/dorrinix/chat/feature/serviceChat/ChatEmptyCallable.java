/*
 * Returns a new Empty result on each call, whichever mode the instance holds.
 */
package by.dorrinix.chat.feature.serviceChat;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class ChatEmptyCallable implements Callable {

	public final int mode;

	public ChatEmptyCallable(final int mode) {
		this.mode = mode;
	}

	public static final ChatEmptyCallable INSTANCE_ZERO = new ChatEmptyCallable(0);

	public static final ChatEmptyCallable INSTANCE_ONE = new ChatEmptyCallable(1);

	@Override
	public Object call() {
		// Mode 0 and every other mode return the same kind of result, so the two shared instances
		// differ only in the mode value.
		switch (mode) {
			case 0: {
				Empty result = new Empty();
				return result;
			}
		}
		Empty result = new Empty();
		return result;
	}
}
