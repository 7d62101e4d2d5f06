/*
 * Callback that receives four strings for a card form to show as errors.
 */
package by.dorrinix.payment.feature.payment.controller.model.base;

public interface CardFormListener {
    void showErrors(String first, String second, String third, String fourth);
}
