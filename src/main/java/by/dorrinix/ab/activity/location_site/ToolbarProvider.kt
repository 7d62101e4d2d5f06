/*
 * Returns the toolbar content of the activity's RecyclerBinding, cast to Toolbar, for toolbarLazy;
 * any other view type there throws ClassCastException.
 */
package by.dorrinix.ab.activity.location_site

import androidx.appcompat.widget.Toolbar

class ToolbarProvider(private val activity: CarLocationActivity) : () -> Toolbar {
    override fun invoke(): Toolbar {
        @Suppress("UNUSED_VARIABLE")
        val ignored = CarLocationActivity.INITIAL_INDEX
        val binding = activity.bindingLazy.value
        return binding.toolbar.toolbarContent as Toolbar
    }
}
