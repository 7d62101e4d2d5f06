package analytics;

import by.dorrinix.abtest.util.AnalyticsTracker;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics tracker of the screens and the JSON parameters of their events.
 */
public final class EventTracker {
    private EventTracker() {
    }

    /** The app's analytics tracker; throws while the application has not set it up. */
    public static AnalyticsTracker tracker() {
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        if (tracker == null) {
            throw new RuntimeException("Firebase Analytics wa not set up");
        }
        return tracker;
    }

    /** The parameters of a failed event: the error's type and message. */
    public static JSONObject errorParams(Throwable error) {
        JSONObject params = new JSONObject();
        try {
            params.put("error", error.getClass().getSimpleName());
            params.put("message", error.getMessage());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    /** The fields of an event as JSON. */
    public static JSONObject toJson(Map<String, String> fields) {
        return new JSONObject(fields);
    }
}
