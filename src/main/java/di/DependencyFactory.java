package di;

/**
 * A provider of a screen's presenter, handed to the screen's members injector.
 */
public interface DependencyFactory extends dagger.internal.Factory {
}
