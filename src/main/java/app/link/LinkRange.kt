package app.link

/** The bounds of a numeric range field in a review schema ("x-range"): first and last value and the step between values. */
data class LinkRange(val min: Int, val max: Int, val step: Int)
