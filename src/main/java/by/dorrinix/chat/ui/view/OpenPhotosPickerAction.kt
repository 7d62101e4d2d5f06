package by.dorrinix.chat.ui.view

/**
 * Wraps the chooser's openPhotosPicker call as a no-argument function value.
 */
class OpenPhotosPickerAction(private val chooser: GalleryChooser) : () -> Unit {
    override operator fun invoke() {
        chooser.openPhotosPicker()
    }
}
