/*
 * Wraps one raw, untyped HashMap that is created along with the holder.
 */
package app.tempstore;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map = new HashMap<>();
}
