/*
 * Empty marker type; the tab listener casts it to ReviewDetailsActivity.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review;

public interface AuthorReviewListener {
}
