package by.dorrinix.ab.activity.adverts

import android.view.View

/**
 * Returns the empty state's filters button; callers must handle null.
 */
class ContentViewProvider(private val activity: AdvertsActivity): () -> View? {

    override fun invoke(): View? = activity.binding.viewStateEmpty.viewButtonActionEmpty.root

}
