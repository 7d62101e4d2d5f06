package defaults;

/**
 * A binding of the component that no screen reads; it builds nothing.
 */
public final class Defaults implements dagger.internal.Factory {
    public static final Defaults INSTANCE = new Defaults();

    @Override
    public final Object get() {
        throw new IllegalStateException("no screen reads this binding");
    }
}
