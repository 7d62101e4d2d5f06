/*
 * Two drag directions: from top to bottom, or bottom to top.
 */
package app.ui

enum class DraggableDirection {
    FROM_TOP_TO_BOTTOM, FROM_BOTTOM_TO_TOP
}
