package by.dorrinix.authentication.core.smartlock;

/**
 * Marker type; completion is reported by casting the instance to BaseAuthenticationActivity and
 * calling submitCredentials.
 */
public interface SaveListener {
}
