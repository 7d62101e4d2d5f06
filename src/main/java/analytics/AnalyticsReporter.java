package analytics;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Where the app's analytics events and form errors are reported.
 */
public interface AnalyticsReporter {

    void logEvent(String event, String pageType, Bundle bundle);

    void logErrorEvent(String event, String pageType, JSONObject error);

    void logStepError(String event, int step, JSONObject error, String pageType);
}
