package com.google.common.base;

/**
 * A supplier that asks its delegate a once, on the first get, then keeps the value and lets the
 * delegate go.
 */
public final class j_2 implements h_2 {
    public volatile h_2 a;
    private volatile boolean initialized;
    private Object value;

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = a.get();
                    initialized = true;
                    a = null;
                }
            }
        }
        return value;
    }
}
