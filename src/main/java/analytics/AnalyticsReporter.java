package analytics;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Where the app's analytics events go: a named event with its page type and parameters, or an
 * error of an event (of a step) with the error's parameters.
 */
public interface AnalyticsReporter {
    void logEvent(String event, String pageType, Bundle bundle);

    void logErrorEvent(String event, String pageType, JSONObject error);

    void logStepError(String event, int step, JSONObject error, String pageType);
}
