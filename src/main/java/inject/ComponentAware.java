package inject;

import customtabs.AppComponent;

/**
 * A class outside the screens that reads the application's component (the preferences modules).
 */
public interface ComponentAware {

    AppComponent getAppComponent();
}
