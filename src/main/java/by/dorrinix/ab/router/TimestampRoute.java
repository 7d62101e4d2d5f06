/*
 * Command holding a boxed Long timestamp, so it may be null.
 */
package by.dorrinix.ab.router;

public final class TimestampRoute extends Route {
    public final Long timestamp;

    public TimestampRoute(Long l) {
        super();
        this.timestamp = l;
    }
}
