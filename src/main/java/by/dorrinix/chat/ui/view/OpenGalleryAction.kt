package by.dorrinix.chat.ui.view

/**
 * Wraps the chooser's openGallery call as a no-argument function value.
 */
class OpenGalleryAction(private val chooser: GalleryChooser) : () -> Unit {
    override operator fun invoke() {
        chooser.openGallery()
    }
}
