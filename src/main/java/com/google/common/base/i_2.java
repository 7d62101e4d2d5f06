package com.google.common.base;

import java.io.Serializable;

/**
 * A serializable supplier that asks its delegate once, on the first get, and then keeps the value.
 */
public final class i_2 implements h_2, Serializable {
    private final h_2 delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public i_2(h_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
