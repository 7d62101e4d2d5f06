package gallery

/**
 * Told by the chat gallery's grid (GalleryController) about taps on its camera and gallery tiles
 * and about the chosen photos.
 */
interface GalleryListener {
    fun onCameraClick()

    fun onGalleryClick()

    fun notifyMaxSelectedCount(maxSelected: Int)

    fun onSelectedPhotoChange(selectedCount: Int)
}
