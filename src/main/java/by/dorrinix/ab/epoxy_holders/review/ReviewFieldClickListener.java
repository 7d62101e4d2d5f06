/*
 * Declares no methods; ReviewFieldClickModel stores one and passes it on.
 */
package by.dorrinix.ab.epoxy_holders.review;

public interface ReviewFieldClickListener {
}
