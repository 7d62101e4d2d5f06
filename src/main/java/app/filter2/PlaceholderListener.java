package app.filter2;

/**
 * The screen that the empty saved-searches placeholder reports to.
 */
public interface PlaceholderListener {
}
