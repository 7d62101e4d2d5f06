package by.dorrinix.ab.activity.adverts

import androidx.recyclerview.widget.RecyclerView

/**
 * Always returns the activity binding's recycler; the result is never null.
 */
class RecyclerViewProvider(private val activity: AdvertsActivity): () -> RecyclerView {

    override fun invoke(): RecyclerView {
        return activity.binding.recycler
    }

}
