package by.dorrinix.chat.feature.gallery.adapter;

/**
 * Receives taps on images shown by {@link GalleryPagerAdapter}.
 */

public interface GalleryItemMarker {

}
