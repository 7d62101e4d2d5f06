package app.advert.options;

/**
 * The listener of the location option list; its holders hand clicks to LocationOptionFragment, which implements it.
 */
public interface LocationListener {
}
