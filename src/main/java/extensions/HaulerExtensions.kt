package extensions

import app.futured.hauler.DragDirection
import app.futured.hauler.HaulerView

/** Runs the action when the user drags the screen away, with the direction of the drag. */
fun HaulerView.doOnDragDismissed(action: (DragDirection) -> Unit) =
    setOnDragDismissedListener { action(it) }
