/*
 * Pairs an AdvertSellerFieldTenSupplier tag with any value, both fixed once by the constructor.
 */
package app.util;

public final class TaggedValue {

    public final AdvertSellerFieldTenSupplier tag;
    public final Object value;

    public TaggedValue(AdvertSellerFieldTenSupplier tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
