package app.advert.options;

/**
 * The listener of the photo grid; its holders hand taps to CreationPhotosFragment, which implements it.
 */
public interface StartChatLookup {
}
