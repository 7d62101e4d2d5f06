package advertlist

/**
 * What one row of a review filter's value list shows: the value's key and name, an optional count,
 * and whether the value is chosen.
 */
data class ArrayItemState(val key: String, val value: String?, val count: Int?, val selected: Boolean)
