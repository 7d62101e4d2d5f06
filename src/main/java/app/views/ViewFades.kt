package app.views

import android.view.View
import app.util.ViewAnimations

/** Fade helpers of the subscriptions screen, on the app's view animations. */
fun View.fadeIn() = ViewAnimations.fadeIn(this)

fun View.toggleFade(hideAsGone: Boolean) = ViewAnimations.toggleFade(this, hideAsGone)
