/*
 * A SimpleFilter with its second argument fixed at 1. accept and peek both run under one private
 * lock, so calls to these two from several threads never overlap each other.
 */
package app.util;

import solver.SimpleFilter;

public final class SyncFilter extends SimpleFilter {
    public final Object lock = new Object();

    public SyncFilter(int i) {
        // Only the first value comes from the caller; the second is always 1.
        super(i, 1);
    }

    public final boolean accept(Object obj) {
        boolean accept;
        synchronized (this.lock) {
            accept = super.accept(obj);
        }
        return accept;
    }

    public final Object peek() {
        Object peek;
        synchronized (this.lock) {
            peek = super.peek();
        }
        return peek;
    }
}
