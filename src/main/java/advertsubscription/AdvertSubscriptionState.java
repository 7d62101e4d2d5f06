package advertsubscription;

/**
 * The state of an advert's paid subscription. The card picks its icon and colour by the ordinal,
 * so the order of the constants is part of the contract.
 */
public enum AdvertSubscriptionState {
    SUSPENDED,
    PENDING,
    ACTIVE_TILL_DATE,
    ACTIVE_RECURRENT
}
