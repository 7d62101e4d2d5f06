/*
 * Wraps the chooser's loadImages call as a no-argument function value for callback parameters.
 */
package by.dorrinix.chat.ui.view

class LoadImagesAction(private val chooser: GalleryChooser) : () -> Unit {
    override operator fun invoke() {
        chooser.loadImages()
    }
}
