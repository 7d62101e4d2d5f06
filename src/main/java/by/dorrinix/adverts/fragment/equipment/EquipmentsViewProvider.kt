package by.dorrinix.adverts.fragment.equipment

import android.widget.Button

// Supplies the retry button of the fragment's error layout.
class EquipmentsViewProvider(
        private val fragment: AdvertCreationEquipmentsFragment
) : Function0<Button> {
    /**
     * Resolved on every call rather than cached, so it always reaches the fragment's current
     * binding.
     */
    override fun invoke(): Button {
        return fragment.binding.error.retryBtn
    }
}
