package scope;

import android.app.Application;
import javax.inject.Provider;

/**
 * Provides the application instance the component was built with.
 */
public final class ApplicationHolder implements Provider {
    public final Application instance;

    public ApplicationHolder(Application instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }
}
