/*
 * Marker type for the object told about credential reads; SmartLockHelper casts it to
 * BaseAuthenticationActivity.
 */
package by.dorrinix.authentication.core.smartlock;

public interface ReadListener {
}
