package by.dorrinix.ab.activity.adverts

import android.view.View

/**
 * Returns the empty holder's secondaryFab; callers must handle null.
 */
class ContentViewProvider(private val activity: AdvertsActivity): () -> View? {

    override fun invoke(): View? = activity.binding.emptyHolder.secondaryFab

}
