package inject;

import dagger.android.AndroidInjector;

/**
 * Sets the injected members of one kind of screen.
 */
public interface Injector extends AndroidInjector<Object> {
}
