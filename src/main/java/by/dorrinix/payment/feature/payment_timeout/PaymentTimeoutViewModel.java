package by.dorrinix.payment.feature.payment_timeout;

import by.dorrinix.core.mvvm.BaseViewModel;

/**
 * Adds no state or behaviour beyond BaseViewModel.
 */
public final class PaymentTimeoutViewModel extends BaseViewModel {
    static {
        // Reads the shared static field; the value is unused.
    }
}
