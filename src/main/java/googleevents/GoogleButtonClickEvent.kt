package googleevents

/** Posted on the app's bus (analytics.AnalyticsTracker) when the Google sign-in button is tapped. */
class GoogleButtonClickEvent
