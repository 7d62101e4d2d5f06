/*
 * Empty callback type that PayButtonModel wraps in the pay button's click listener.
 */
package by.dorrinix.payment.feature.payment.controller.model;

public interface PayButtonListener {
}
