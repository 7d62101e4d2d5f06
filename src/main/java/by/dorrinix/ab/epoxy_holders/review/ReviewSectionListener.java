/*
 * Empty interface with no members and no behaviour of its own.
 */
package by.dorrinix.ab.epoxy_holders.review;

public interface ReviewSectionListener {}
