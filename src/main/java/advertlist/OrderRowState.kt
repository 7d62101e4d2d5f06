package advertlist

/**
 * What one row of an order list shows: the order's id and title, an optional count, and whether
 * it is the order in force.
 */
data class OrderRowState(val id: String, val text: String, val count: String?, val selected: Boolean)
