/*
 * Rejects an argument as unsupported: either a view, with a fixed message, or an AdvertsOption,
 * which is named in the message.
 */
package app.advert.error;

import by.dorrinix.ab.repository.model.AdvertsOption;

public final class UnsupportedOptionException extends IllegalArgumentException {
    public UnsupportedOptionException() {
        super("View is not supported.");
    }

    public UnsupportedOptionException(AdvertsOption option) {
        super("Option is not supported: " + option);
    }
}
