package advertlist

/**
 * What one row of a manufacturer list shows: the manufacturer's id and name, the number of adverts
 * when known, and whether it is the chosen one.
 */
data class ManufacturerItemState(
    val manufacturerId: String,
    val manufacturerName: String?,
    val count: Int?,
    val isChecked: Boolean
)
