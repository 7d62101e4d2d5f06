/*
 * Hands out the fragment's root RecyclerView; the binding is read on each call, not captured when
 * the provider is built.
 */
package by.dorrinix.ab.activity.reviews_filter.`object`

import androidx.recyclerview.widget.RecyclerView

/**
 * Предоставляет список из разметки фрагмента.
 */
class SelectedValueProvider(private val fragment: ReviewsFilterObjectFragment) : () -> RecyclerView {

    override fun invoke(): RecyclerView {
        return fragment.binding.rootRecyclerView
    }
}
