/*
 * Carries one load outcome: a descriptor, the bytes, and whether they were compressed. All three
 * fields are final and set once.
 */
package loader;

public final class LoadResult {
    public final AdvertSellerFieldFiveSupplier descriptor;
    public final byte[] data;
    public final boolean compressed;

    public LoadResult(AdvertSellerFieldFiveSupplier descriptor, byte[] data, boolean compressed) {
        this.descriptor = descriptor;
        this.data = data;
        this.compressed = compressed;
    }
}
