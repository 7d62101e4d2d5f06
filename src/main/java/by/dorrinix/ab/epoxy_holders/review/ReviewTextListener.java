/*
 * Empty interface; ReviewTextModel passes its instance, together with the bound text, to
 * DispatchingConsumer.
 */
package by.dorrinix.ab.epoxy_holders.review;

public interface ReviewTextListener {}
