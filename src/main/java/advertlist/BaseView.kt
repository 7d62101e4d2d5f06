package advertlist

/**
 * A screen with a list of sort orders: told which order the user picked.
 */
interface BaseView {
    fun onOrderSelected(id: String, text: String?)
}
