package by.dorrinix.ab.activity.reviews_filter.array.search

/**
 * The listener of the search list's rows. It declares nothing: the controller casts it to the
 * fragment that implements it.
 */
interface SearchListener
