package messages;

/**
 * A publication that came over the Centrifugo connection: its channel and its data as JSON text
 * ({"event": name, "data": {...}}).
 */
public final class DataMessage {
    public final String channel;
    public final String data;

    public DataMessage(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }
}
