package tutorial;

import app.events.ChatEvent;
import app.events.Event;
import app.events.UnknownEvent;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collection;

import messages.DataMessage;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * The listener of a tutorial overlay (onTargetClick when its target is tapped, onTargetDismissed once it
 * is gone), and the decoding of the events that come over the centrifuge channels.
 */
public abstract class TutorialListener {

    /**
     * The target was tapped.
     */
    public void onTargetClick(TutorialTargetView targetView) {
        if (targetView != null) {
            targetView.dismiss(true);
        }
    }

    /**
     * The overlay was dismissed.
     */
    public void onTargetDismissed() {
    }

    /**
     * The message data is an object {"event": name, "data": {...}}; the data is read as the class
     * of the event type with that name. A name none of the types knows gives an UnknownEvent.
     */
    public static ChatEvent decodeEvent(DataMessage dataMessage, Moshi moshi, Collection events) throws IOException, JSONException {
        JSONObject message = new JSONObject(dataMessage.data);
        String name = message.optString("event");
        for (Object item : events) {
            Event type = (Event) item;
            if (type.getEventName().equals(name)) {
                Object data = message.opt("data");
                String json = data == null ? "{}" : data.toString();
                return (ChatEvent) moshi.adapter(type.getEventClass()).fromJson(json);
            }
        }
        return new UnknownEvent();
    }
}
