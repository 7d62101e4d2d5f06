/*
 * Resolves the activity's RecyclerView from its RecyclerBinding, and serves as the source of
 * recyclerViewLazy.
 */
package by.dorrinix.ab.activity.location_site

import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding

class RecyclerViewProvider(private val activity: CarLocationActivity) : () -> RecyclerView {

    override fun invoke(): RecyclerView {
        @Suppress("UNUSED_VARIABLE")
        val ignored = CarLocationActivity.INITIAL_INDEX
        val binding: RecyclerBinding = activity.bindingLazy.value
        return binding.recyclerView
    }
}
