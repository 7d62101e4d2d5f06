package app.advert.options;

/**
 * The screen that shows a list of search or advert options; the option rows hand their taps to
 * it.
 */
public interface OptionsListener {
}
