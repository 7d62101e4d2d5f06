package by.dorrinix.chat.ui.view;

/**
 * Receives the photos chosen in the {@link GalleryChooser}; implemented by the direct chat screen.
 */
public interface PhotoSelectionListener {
}
