package app.review;

/**
 * The kind of a review form field (ReviewFieldData.type); the form builds only the default kind.
 */
public enum AdvertSellerFieldElevenSupplier {
    DEFAULT
}
