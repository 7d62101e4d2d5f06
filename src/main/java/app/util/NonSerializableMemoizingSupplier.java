package app.util;

/**
 * A supplier that asks its delegate a once, on the first get, then keeps the value and lets the
 * delegate go.
 */
public final class NonSerializableMemoizingSupplier implements ObjectSupplier {
    public volatile ObjectSupplier delegate;
    private volatile boolean initialized;
    private Object value;

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                    delegate = null;
                }
            }
        }
        return value;
    }
}
