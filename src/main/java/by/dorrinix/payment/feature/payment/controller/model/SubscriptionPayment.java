/*
 * Immutable subscription offer made of a price text, a duration count and optional text, with
 * equality and hashing over all three fields.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class SubscriptionPayment {
    @NonNull
    public final String price;
    public final int duration;
    public final String text;

    public SubscriptionPayment(@NonNull String price, int duration, String text) {
        this.price = price;
        this.duration = duration;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscriptionPayment)) {
            return false;
        }
        SubscriptionPayment that = (SubscriptionPayment) o;
        // Objects.equals compares the two prices and also accepts null on either side.
        if (!Objects.equals(price, that.price)) {
            return false;
        }
        if (duration != that.duration) {
            return false;
        }
        return Objects.equals(text, that.text);
    }

    /**
     * For example, price "1" (hash 49), duration 30 and null text give (49 * 31 + 30) * 31 + 0 =
     * 48019.
     */
    @Override
    public final int hashCode() {
        // price is dereferenced directly here, so it must be non-null before the object is
        // hashed; a null text hashes to 0.
        return (price.hashCode() * 31 + duration) * 31 + Objects.hashCode(text);
    }

    @Override
    public final String toString() {
        return "SubscriptionPayment(price=" + price + ", duration=" + duration + ", text=" + text + ")";
    }
}
