package advertlist

/**
 * What one single-choice row of a review filter's options shows: the option's dictionary id and
 * name, an optional count, and whether it is the chosen option.
 */
data class FilterOptionData(val dictionaryId: String, val text: String, val count: Int?, val selected: Boolean)
