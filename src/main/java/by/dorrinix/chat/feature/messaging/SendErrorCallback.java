/*
 * Logs every failed send result and forwards it to onSendError with the message and chat id,
 * unless the error is an InterruptedIOException. It then counts the shared latch down once, so a
 * thread waiting on it can move on.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import functional.Consumer;
import logging.Logs;
import kotlin.jvm.internal.Intrinsics;

import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;

/**
 * Reports a failed send unless it was interrupted, then releases the latch.
 */
public final class SendErrorCallback implements Consumer {
	public final CountDownLatch latch;
	public final MessageResponse message;
	public final String chatId;
	public final DirectChatPresenter presenter;

	public SendErrorCallback(DirectChatPresenter directChatPresenter,
			MessageResponse messageResponse,
			String str,
			CountDownLatch countDownLatch) {
		this.presenter = directChatPresenter;
		this.message = messageResponse;
		this.chatId = str;
		this.latch = countDownLatch;
	}

	@Override
	public final void accept(Object obj) {
		Result result = (Result) obj;
		Intrinsics.checkNotNullParameter(result, "it");
		// Success and other results neither log nor count down, so only a failure releases the
		// latch here.
		if (result instanceof Failure) {
			Logs.logger.logError(((Failure) result).error);
			if (!(((Failure) result).error instanceof InterruptedIOException)) {
				this.presenter.onSendError(((Failure) result).error, this.message, this.chatId);
			}
			this.latch.countDown();
		}
	}
}
