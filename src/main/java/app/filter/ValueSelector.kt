package app.filter

import app.notification.entity.NotificationChannel2

/**
 * Maps a notification channel to its title, as the header names the chosen channels.
 */
val ValueSelector = { it: NotificationChannel2 -> it.title }
