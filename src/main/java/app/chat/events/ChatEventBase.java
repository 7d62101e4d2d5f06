/*
 * Abstract ChatEvent base giving each subclass a mutable, nullable Long serial.
 */
package app.chat.events;

import app.events.ChatEvent;

public abstract class ChatEventBase implements ChatEvent {

    public Long serial;
}
