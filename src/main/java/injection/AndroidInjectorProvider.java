package injection;

/**
 * Marks what hands out the injector of the fragments attached under it (the application).
 */
public interface AndroidInjectorProvider {
}
