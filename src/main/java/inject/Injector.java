package inject;

/**
 * Sets the injected members of one kind of screen.
 */
public interface Injector {
    void inject(Object instance);
}
