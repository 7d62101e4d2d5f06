/*
 * Callable that returns the accept button from the fragment's binding, used as a lazy initializer.
 */
package by.dorrinix.adverts.fragment.equipment

import android.widget.TextView

class AcceptButtonProvider(
    private val fragment: AdvertCreationEquipmentsFragment
) : () -> TextView {
    override fun invoke(): TextView {
        return fragment.binding.buttonAccept
    }
}
