package by.dorrinix.ab.activity.reviews_filter.`object`

/**
 * Предоставляет ключ (кодовое имя) опции из аргументов фрагмента.
 */
class OptionKeyProvider(private val fragment: ReviewsFilterObjectFragment) : () -> String {

    override fun invoke(): String {
        // A missing argument or missing key becomes an empty option key.
        return fragment.arguments?.getString("option_key").orEmpty()
    }
}
