/*
 * Declares no methods; as shown, it serves only as the checkbox model's listener type.
 */
package by.dorrinix.ab.epoxy_holders.review;

public interface ReviewFieldListener {
}
