/*
 * Method-less interface that types ReviewProceedToCommentsModel's listener, which is handed to
 * AdvertClickDispatcher.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

public interface ReviewProceedToCommentsListener {
}
