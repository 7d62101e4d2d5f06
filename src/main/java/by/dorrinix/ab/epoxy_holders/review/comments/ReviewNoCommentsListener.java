/*
 * Method-less interface that types ReviewNoCommentsModel's listener, which AdvertClickDispatcher
 * receives.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

public interface ReviewNoCommentsListener {
}
