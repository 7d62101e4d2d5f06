package by.dorrinix.chat.feature.messaging;

/**
 * What the message list's controller asks of the screen: a retry from the footer and the scrolls
 * it decides on after a build.
 */
public interface MessagingViewMarker {

    void onErrorItemClick();

    void scrollToNewMessages(int position);

    void scrollToSavedPosition(int position);
}
