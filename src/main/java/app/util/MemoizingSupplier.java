package app.util;

import java.io.Serializable;

/**
 * A serializable supplier that asks its delegate once, on the first get, and then keeps the value.
 */
public final class MemoizingSupplier implements ObjectSupplier, Serializable {
    private final ObjectSupplier delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public MemoizingSupplier(ObjectSupplier delegate) {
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
