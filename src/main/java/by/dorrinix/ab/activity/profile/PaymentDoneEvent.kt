package by.dorrinix.ab.activity.profile

/**
 * Posted through AnalyticsTracker when a payment ends paid; the profile then reloads the user.
 */
object PaymentDoneEvent
