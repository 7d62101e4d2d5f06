package gallery

/**
 * Told of the gallery strip's taps: the camera and gallery tiles, and the count of photos chosen.
 */
interface GalleryListener {
    fun onCameraClick()

    fun onGalleryClick()

    fun notifyMaxSelectedCount(maxSelected: Int)

    fun onSelectedPhotoChange(selectedCount: Int)
}
