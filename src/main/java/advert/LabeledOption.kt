package advert

/**
 * Something offering an id, a name and a separate label string.
 */
abstract class LabeledOption {
    abstract val id: String?

    abstract val name: String?

    /**
     * The text shown for the option: its name unless a subclass gives another.
     */
    open fun getLabel(): String? = name
}
