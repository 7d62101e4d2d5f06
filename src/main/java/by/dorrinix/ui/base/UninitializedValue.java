/*
 * Single marker object that ViewLazyDelegate uses to mean that no value has been computed yet.
 */
package by.dorrinix.ui.base;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
