package di;

import by.dorrinix.centrifuge.core.backend.NotificationsBackend;

import config.CentrifugeConfig;

/**
 * The Centrifugo layer's settings, set once by the application before CentrifugeManager is first
 * used: config first (NotificationsBackend reads its domain), then backend.
 */
public final class ServiceLocator {
    public static CentrifugeConfig config;
    public static NotificationsBackend backend;

    private ServiceLocator() {
    }
}
