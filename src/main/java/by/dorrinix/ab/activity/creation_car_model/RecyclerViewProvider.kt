/*
 * Lazy initializer for the activity's recycler. It reads the view from the shared binding, which
 * inflates the layout on first use.
 */
package by.dorrinix.ab.activity.creation_car_model

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

class RecyclerViewProvider(private val activity: AdvertCreationCarModelActivity) :
    Lambda<RecyclerView>(0), Function0<RecyclerView> {

    override fun invoke(): RecyclerView = activity.binding.recycler
}
