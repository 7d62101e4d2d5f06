/*
 * Action that releases one count of a CountDownLatch shared with a thread waiting in await().
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.core.backend.ChatErrorMapper;
import functional.Action;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser implements Action {

    public LatchReleaser(CountDownLatch countDownLatch) {
        this.countDownLatch = countDownLatch;
    }

    @Override
    public final void run() {
        CountDownLatch countDownLatch = this.countDownLatch;
        ChatErrorMapper backendScheduler = DirectChatPresenter.errorMapper;
        // Each run lowers the count by one, and runs after it reaches zero have no further effect.
        countDownLatch.countDown();
    }

    public final CountDownLatch countDownLatch;
}
