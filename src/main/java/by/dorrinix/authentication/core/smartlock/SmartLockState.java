package by.dorrinix.authentication.core.smartlock;

/**
 * Where SmartLockHelper stands: IDLE when no request is pending, READING while stored credentials
 * are being read.
 */
public enum SmartLockState {
    IDLE,
    READING
}
