/*
 * Returns the fragment binding's root cast to ScrollRecyclerView. It throws if the binding is null
 * or the root has another type.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import by.dorrinix.ab.widget.ScrollRecyclerView

class UserAdvertsRecyclerViewGetter(
    private val fragment: UserAdvertsFragment
) : () -> ScrollRecyclerView {
    override fun invoke(): ScrollRecyclerView = fragment.binding!!.root as ScrollRecyclerView
}
