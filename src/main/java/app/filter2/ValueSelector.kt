package app.filter2

import app.notification.entity.NotificationChannel2

/**
 * Maps a notification channel to its value property.
 */
val ValueSelector = { it: NotificationChannel2 -> it.value }
