/*
 * Maps a view to a related object through two shared instances: kind 0 yields its parent, and any
 * other kind yields the saved-state registry owner from its tag.
 */
package app.view

import android.view.View
import by.dorrinix.advert.R
import androidx.savedstate.SavedStateRegistryOwner as ViewTreeSavedStateRegistryOwner

class ViewLookupFunction(private val kind: Int) : Function1<View, Any?> {
    companion object {
        @JvmField
        val parentInstance: ViewLookupFunction = ViewLookupFunction(0)

        @JvmField
        val savedStateOwnerInstance: ViewLookupFunction = ViewLookupFunction(1)
    }

    override fun invoke(view: View): Any? = when (kind) {
        // Null when the parent is missing or is not a View.
        0 -> view.parent as? View
        else -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? ViewTreeSavedStateRegistryOwner
    }
}
