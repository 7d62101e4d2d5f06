package advertlist

/**
 * What one row of a location list shows: the option's id, its label, the number of
 * adverts there when known, and whether it is the chosen one.
 */
data class LocationItemState(val id: String?, val label: String?, val count: Int?, val isChecked: Boolean)
