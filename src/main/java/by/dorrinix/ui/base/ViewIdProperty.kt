/*
 * Finds a view by id inside a BaseViewHolder's itemView and throws IllegalStateException, naming
 * the id and property, when none matches.
 */
package by.dorrinix.ui.base

import android.view.View
import androidx.annotation.IdRes
import kotlin.reflect.KProperty

class ViewIdProperty(@IdRes private val id: Int) :
    (BaseViewHolder, KProperty<*>) -> View {

    override fun invoke(holder: BaseViewHolder, prop: KProperty<*>): View =
        holder.itemView.findViewById<View>(id) ?: error("View ID $id for '${prop.name}' not found.")
}
