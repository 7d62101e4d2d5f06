package events

/** Posted on the app's bus (analytics.AnalyticsTracker) when a chat's object link is tapped. */
data class OpenUrlEvent(val url: String)
