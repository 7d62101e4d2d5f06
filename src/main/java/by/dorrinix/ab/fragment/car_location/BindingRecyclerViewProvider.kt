package by.dorrinix.ab.fragment.car_location

import androidx.recyclerview.widget.RecyclerView

class BindingRecyclerViewProvider(
    private val fragment: AdvertOptionCarLocationFragment
) : () -> RecyclerView {
    /**
     * This runs through the fragment's lazy, so binding must be inflated before first use.
     */
    override fun invoke(): RecyclerView = fragment.binding.thirdView as RecyclerView
}
