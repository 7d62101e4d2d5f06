package loginevents

/** Posted on the app's bus (analytics.AnalyticsTracker) when a login with e-mail and password is sent. */
class LoginButtonClickEvent
