package by.dorrinix.ab.activity.create_review.base

/** A step of writing a review: checks its form and goes on when the action button is pressed. */
interface NavigationListener {
    fun onAcceptClick()
}
