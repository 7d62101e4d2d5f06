package config;

import android.app.Application;

/**
 * What the Centrifugo connection needs of the app: the application and the domain whose
 * notifications host serves the websocket and the token and channel-auth calls.
 */
public final class CentrifugeConfig {
    public final Application application;
    public final String domain;

    public CentrifugeConfig(Application application, String domain) {
        this.application = application;
        this.domain = domain;
    }
}
