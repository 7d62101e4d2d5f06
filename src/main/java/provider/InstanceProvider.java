package provider;

/**
 * A provider of a screen's presenter or helper, as a screen's members injector takes it.
 */
public interface InstanceProvider extends javax.inject.Provider {
}
