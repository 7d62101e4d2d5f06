package by.dorrinix.ab.activity.adverts

import android.view.View

/**
 * Returns the toolbar logo's secondaryFab; callers must handle null.
 */
class NestedViewProvider(private val activity: AdvertsActivity): () -> View? {

    override fun invoke(): View? = activity.binding.toolbarHolder.logo.secondaryFab

}
