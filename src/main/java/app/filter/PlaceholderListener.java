package app.filter;

/**
 * The screen that the empty saved-searches placeholder reports to.
 */
public interface PlaceholderListener {
}
