/*
 * Returns the binding's primaryStateSpinnerAdapter, read anew on each call.
 */
package by.dorrinix.ab.fragment.car

class PrimaryStateProvider(
    private val fragment: AdvertCreationCarFragment
) : () -> Any {
    override fun invoke(): Any = fragment.binding.primaryStateSpinnerAdapter
}
