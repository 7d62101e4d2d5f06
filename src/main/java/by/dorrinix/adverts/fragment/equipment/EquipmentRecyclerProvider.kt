/*
 * Callable that returns the recycler view from the fragment's binding, used as a lazy initializer.
 */
package by.dorrinix.adverts.fragment.equipment

import androidx.recyclerview.widget.RecyclerView

class EquipmentRecyclerProvider(
    private val fragment: AdvertCreationEquipmentsFragment
) : () -> RecyclerView {
    override fun invoke(): RecyclerView {
        return fragment.binding.recycler
    }
}
