package by.dorrinix.ab.activity.adverts

import android.view.View

/**
 * Returns the list's filters button; callers must handle null.
 */
class NestedViewProvider(private val activity: AdvertsActivity): () -> View? {

    override fun invoke(): View? = activity.binding.viewButtonAction.root

}
