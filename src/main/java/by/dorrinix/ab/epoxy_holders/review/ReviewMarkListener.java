/*
 * Empty interface; ReviewMarkClickListener casts its instances to ThirdStepCreatingReviewFragment
 * to reach the presenter.
 */
package by.dorrinix.ab.epoxy_holders.review;

public interface ReviewMarkListener {}
