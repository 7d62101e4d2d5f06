package factories;

/**
 * A provider that builds a new object on each get.
 */
public interface ObjectFactory extends dagger.internal.Factory {
}
