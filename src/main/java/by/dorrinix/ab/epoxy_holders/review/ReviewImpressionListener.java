/*
 * Empty interface; ReviewImpressionClickListener casts its instances to ReviewDetailsActivity
 * before calling them.
 */
package by.dorrinix.ab.epoxy_holders.review;

public interface ReviewImpressionListener {}
