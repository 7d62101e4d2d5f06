/*
 * Holds a single mutable weak reference, null until one is assigned.
 */
package app.util;

import java.lang.ref.WeakReference;

public final class WeakViewHolder {
    public WeakReference reference;

}
