/*
 * An immutable value holding one subscription card's data. The constructor fills all twelve public
 * final fields and nothing changes them later. equals and hashCode are built over the same twelve
 * fields, so two entities with equal contents count as one in a HashSet or as HashMap keys.
 */
package advertsubscription;

import java.util.Objects;

/**
 * An advert's paid subscription as its card shows it: the texts are ready to display, the flags
 * say which of the recurrent switch and the delete button are offered.
 */
public final class AdvertSubscriptionEntity {

    public final long subscriptionId;

    public final String subscriptionName;

    public final String title;

    /**
     * Compared with == in equals, which is enough for enum constants and also matches two nulls.
     */
    public final AdvertSubscriptionState subscriptionState;

    public final String stateText;

    public final String payment;

    public final String subscriptionPrice;

    /**
     * An int, unlike the text paymentPeriod, so equals compares it by value.
     */
    public final int subscriptionPeriod;

    public final String paymentPeriod;

    public final boolean isRecurrented;

    public final boolean recurrentAvailable;

    public final boolean deleteAvailable;

    public AdvertSubscriptionEntity(long subscriptionId, String subscriptionName, String title,
            AdvertSubscriptionState subscriptionState, String stateText, String payment, String subscriptionPrice,
            int subscriptionPeriod, String paymentPeriod, boolean isRecurrented, boolean recurrentAvailable,
            boolean deleteAvailable) {
        this.subscriptionId = subscriptionId;
        this.subscriptionName = subscriptionName;
        this.title = title;
        this.subscriptionState = subscriptionState;
        this.stateText = stateText;
        this.payment = payment;
        this.subscriptionPrice = subscriptionPrice;
        this.subscriptionPeriod = subscriptionPeriod;
        this.paymentPeriod = paymentPeriod;
        this.isRecurrented = isRecurrented;
        this.recurrentAvailable = recurrentAvailable;
        this.deleteAvailable = deleteAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertSubscriptionEntity)) {
            return false;
        }
        AdvertSubscriptionEntity other = (AdvertSubscriptionEntity) o;
        // The primitive fields and the enum are compared directly. The strings go through
        // Objects.equals, which treats two nulls as equal and never calls equals on a null.
        return subscriptionId == other.subscriptionId && subscriptionPeriod == other.subscriptionPeriod
                && isRecurrented == other.isRecurrented && recurrentAvailable == other.recurrentAvailable
                && deleteAvailable == other.deleteAvailable && Objects.equals(subscriptionName, other.subscriptionName)
                && Objects.equals(title, other.title) && subscriptionState == other.subscriptionState
                && Objects.equals(stateText, other.stateText) && Objects.equals(payment, other.payment)
                && Objects.equals(subscriptionPrice, other.subscriptionPrice)
                && Objects.equals(paymentPeriod, other.paymentPeriod);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long, the int and the booleans and mixes all twelve values in
        // order. Equal entities give equal hashes because the same fields decide equals.
        return Objects.hash(subscriptionId, subscriptionName, title, subscriptionState, stateText, payment,
                subscriptionPrice, subscriptionPeriod, paymentPeriod, isRecurrented, recurrentAvailable, deleteAvailable);
    }
}
