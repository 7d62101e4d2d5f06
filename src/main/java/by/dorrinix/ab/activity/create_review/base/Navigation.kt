package by.dorrinix.ab.activity.create_review.base

/**
 * The review writing screen as its step fragments see it: a step subscribes while it is shown,
 * to be told when the screen's action button is pressed.
 */
interface Navigation {
    fun subscribe(listener: NavigationListener)

    fun unsubscribe(listener: NavigationListener)
}
