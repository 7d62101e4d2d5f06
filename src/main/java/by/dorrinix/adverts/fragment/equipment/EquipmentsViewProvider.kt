package by.dorrinix.adverts.fragment.equipment

import android.view.View

// Supplies the retry button of the fragment's error layout.
class EquipmentsViewProvider(
        private val fragment: AdvertCreationEquipmentsFragment
) : Function0<View?> {
    /**
     * Resolved on every call rather than cached, so it always reaches the fragment's current
     * binding.
     */
    override fun invoke(): View? {
        return fragment.binding.error.retryBtn
    }
}
