/*
 * Empty interface: it declares no methods for implementers to provide.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

public interface ChoosePaymentListener {
}
