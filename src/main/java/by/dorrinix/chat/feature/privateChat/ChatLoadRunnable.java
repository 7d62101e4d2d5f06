/*
 * Runnable that passes its presenter, together with a null first argument, the id field and the
 * text field, to ChatPresenter.applyChatAction when it runs.
 */
package by.dorrinix.chat.feature.privateChat;

public final class ChatLoadRunnable implements Runnable {

    public final ChatPresenter presenter;
    /**
     * Null unless a caller assigns it before run. Whatever it holds at run time is what gets
     * passed on.
     */
    public String text = null;
    /**
     * Final and set to null, so every run passes a null id.
     */
    public final Long id = null;

    public ChatLoadRunnable(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatPresenter.applyChatAction(null, this.presenter, this.id, this.text);
    }
}
