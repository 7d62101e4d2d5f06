package app.advert.range

/**
 * The listener of a number range row with preferred ranges: told when a preferred range is
 * checked or unchecked.
 */
interface PreferredRangeListener : RangeListener {

    fun onNumberRangePreferredChanged(optionKey: String, isInteger: Boolean, checked: Boolean)
}
