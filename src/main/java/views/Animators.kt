package views

import android.app.Activity
import by.dorrinix.abtest.util.ViewFinder

/**
 * Switches the ViewAnimator with the id among the activity's views.
 */
fun Activity.findAnimator(animatorId: Int): ViewFinder = ViewFinder(this, null, null, animatorId)
